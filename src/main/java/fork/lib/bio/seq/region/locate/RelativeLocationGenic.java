/*
 * Classifies a target that overlaps a gene as Promoter, Exon or Intron once, at construction. The
 * promoter windows are tested first, so a promoter overlap wins over an exon.
 */
package fork.lib.bio.seq.region.locate;

import fork.lib.bio.seq.region.Gene;
import fork.lib.bio.seq.region.GenomicRegion;
import fork.lib.bio.seq.region.Transcript;

/**
 * Class defining a location relative to a known gene, including exon, intron and promoter.
 *
 */
public class RelativeLocationGenic extends RelativeLocation {
	
	protected Gene gene;
	
	protected String type = "";
	
	protected int promoterUpLength;
	protected int promoterDownLength;
	
	public RelativeLocationGenic(GenomicRegion tar, Gene gene, int promoterUpLength, int promoterDownLength) throws Exception {
		super(tar);
		this.gene = gene;
		this.promoterUpLength = promoterUpLength;
		this.promoterDownLength = promoterDownLength;
		init();
	}
	
	protected void init() throws Exception {
		
		// The first transcript whose promoter window overlaps the target decides, ending init
		// early.
		for(Transcript tr : gene.children()) {
			if(this.tar.overlapsWith(tr.promoter(this.promoterUpLength, this.promoterDownLength))) {
				this.type = "Promoter";
				return;
			}
		}
		
		// With no promoter overlap, exon containment picks Exon, anything else Intron.
		if(this.gene.exonContains(this.tar)) {
			this.type = "Exon";
		}else{
			this.type = "Intron";
		}	
	}
	
	public String type() {
		return this.type;
	}
	
	public Gene gene() {
		return this.gene;
	}
	
	@Override
	public String toString() {
		// Gives type, gene name and strand joined by underscores.
		return this.type + "_" + this.gene.name() + "_" + this.gene.toUCSCFormatStrand();
	}

}
