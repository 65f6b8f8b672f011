package fork.lib.bio.seq.region.locate;

import fork.lib.bio.seq.parser.gtfgff.GtfReader;
import fork.lib.bio.seq.region.Gene;
import fork.lib.bio.seq.region.GenomicRegion;
import fork.lib.bio.seq.region.builder.GenomicRegionsBuilder;
import fork.lib.math.algebra.elementary.set.continuous.Region;

import java.io.File;
import java.util.ArrayList;

/**
 * Locates any genomic interval against a set of genes, based on [promoter_up_length][promoter_down_length] definition
 * for promoter regions.
 * For example, default promoter length is defined 1000bp on either side of Transcription Start Site,
 * by the class GeneLocatorParam.
 * 
 * 
 *
 */
public class GeneLocator {

	private GenomicRegionsBuilder gbref;//set of gene regions against which target genomic regions will be checked for their containment.
	
	//customizable parameter object
	private GeneLocatorParam par;
	
	public GeneLocator(GenomicRegionsBuilder gbref, GeneLocatorParam par) {
		this.gbref = gbref;
		this.par = par;
		if(this.par == null) {
			this.par = new GeneLocatorParam();//use default parameters
		}
	}
	
	public GeneLocator(GenomicRegionsBuilder gbref) {
		this(gbref,null);
	}
	
	/**
	 * Given a genomic interval of concern, locate it against each of genes in gbref set
	 * @param gr 		-- genomic interval of concern
	 * @return			-- matching locations
	 */
	public ArrayList<RelativeLocation> locate(GenomicRegion gr) throws Exception {
		
		ArrayList<RelativeLocation> ret = new ArrayList<>(); 

		if(gr == null) {
			return ret;
		}
		
		if(!gbref.containsChromosome(gr.chr())) {
			return ret;
		}
		ArrayList<Region> refs = gbref.getRegionsForChromosome(gr.chr());
		for(int i = 0 ; i < refs.size() ; ++i) {
			Gene gene = (Gene) refs.get(i);
			// Genes are widened by the promoter lengths, so a target touching only a promoter
			// still counts as genic.
			GenomicRegion ref = gene.getExtendedRegion(par.promoterUpLength, par.promoterDownLength);
			
			// The target lies before the first gene, so there is no left neighbour.
			if(i == 0 && ref.higherThan(gr)) {
				ret.add(new RelativeLocationIntergenic(gr,null,gene));	
				break;
			}else if(ref.overlapsWith(gr)) {
				ret.add(new RelativeLocationGenic(gr,gene,par.promoterUpLength,par.promoterDownLength));
			}else if(ret.isEmpty()){
				// A target already found in a gene is not also intergenic.
				if(ref.higherThan(gr)) {
					// Here i is at least 1, since i == 0 with a higher gene is handled by the
					// first branch.
					ret.add(new RelativeLocationIntergenic(gr,(Gene) refs.get(i-1), gene));
					break;
				}else if(i == refs.size()-1 && ref.lowerThan(gr)) {
					ret.add(new RelativeLocationIntergenic(gr,gene,null));
					break;
				}
			}
		}
		
		return ret;
	}
	
	
	/////////////////////////////////////////////////////////
	///////////////////////// TEST //////////////////////////
	/////////////////////////////////////////////////////////
	
	public static void main(String[] args) throws Exception {
		File dir = new File("C:\\user\\genome\\human\\grch38\\ass");
		File f = new File(dir + "/" + "Homo_sapiens.GRCh38.93_pc.gtfmin");
		GenomicRegionsBuilder gb = new GtfReader(f).genomicRegionsBuilder();
		
		GeneLocator gl = new GeneLocator(gb);
		GenomicRegion tar = new GenomicRegion<>("1",829937,830000);
		System.out.println(gl.locate(tar));
	}
	
}
