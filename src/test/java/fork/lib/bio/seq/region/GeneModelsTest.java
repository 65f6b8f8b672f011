/*
 * Reads a small GTF into genes and transcripts. It then checks gene naming and bounds, and where
 * regions fall among promoters, exons, introns and intergenic gaps. It also checks mutation naming
 * on a forward and a reverse transcript. Before each test, the BeforeEach step rebuilds the genes
 * from the GTF text in a fresh temporary folder.
 */
package fork.lib.bio.seq.region;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fork.lib.bio.seq.parser.gtfgff.GtfReader;
import fork.lib.bio.seq.region.builder.GenomicRegionsBuilder;
import fork.lib.bio.seq.region.locate.GeneLocator;
import fork.lib.bio.seq.region.locate.GeneLocatorParam;
import fork.lib.bio.seq.region.mutation.MutationDeletion;
import fork.lib.bio.seq.region.mutation.MutationInsertion;
import fork.lib.bio.seq.region.mutation.MutationSubstitution;
import fork.lib.bio.seq.region.mutation.Translator;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Two genes on chromosome 1, each with one transcript: exons 10-15 and 20-31 coding from 13 to
 * 28 on '+', and the same shifted by 100 on '-'. Both code ATG AAA ACC TAA (MKT*).
 */
class GeneModelsTest{
	
	/**
	 * The gene line has no transcript_id and is skipped, so g2's bounds come from its exons alone.
	 * Exons are listed high first and still end up sorted by low.
	 */
	static final String GTF=
			"#comment\n"+
			"1\tt\tgene\t110\t131\t.\t-\t.\tgene_id \"g2\";\n"+
			"1\tt\texon\t120\t131\t.\t-\t.\tgene_id \"g2\"; transcript_id \"t2\";\n"+
			"1\tt\texon\t110\t115\t.\t-\t.\tgene_id \"g2\"; transcript_id \"t2\";\n"+
			"1\tt\tCDS\t120\t128\t.\t-\t0\tgene_id \"g2\"; transcript_id \"t2\";\n"+
			"1\tt\tstop_codon\t113\t115\t.\t-\t0\tgene_id \"g2\"; transcript_id \"t2\";\n"+
			"1\tt\texon\t20\t31\t.\t+\t.\tgene_id \"g1\"; transcript_id \"t1\"; gene_name \"AA\";\n"+
			"1\tt\texon\t10\t15\t.\t+\t.\tgene_id \"g1\"; transcript_id \"t1\"; gene_name \"AA\";\n"+
			"1\tt\tstart_codon\t13\t15\t.\t+\t0\tgene_id \"g1\"; transcript_id \"t1\"; gene_name \"AA\";\n"+
			"1\tt\tCDS\t13\t15\t.\t+\t0\tgene_id \"g1\"; transcript_id \"t1\"; gene_name \"AA\";\n"+
			"1\tt\tCDS\t20\t25\t.\t+\t0\tgene_id \"g1\"; transcript_id \"t1\"; gene_name \"AA\";\n"+
			"1\tt\tstop_codon\t26\t28\t.\t+\t0\tgene_id \"g1\"; transcript_id \"t1\"; gene_name \"AA\";\n";
	
	@TempDir
	Path dir;
	GenomicRegionsBuilder gb;
	Gene g1,g2;
	
	@BeforeEach
	void read() throws Exception{
		gb=new GtfReader(Files.writeString(dir.resolve("a.gtf"),GTF).toFile()).genomicRegionsBuilder();
		// g1 comes first although it is listed last, because the chromosome's regions are sorted
		// by low, 10 before 110.
		g1=(Gene)gb.getRegionsForChromosome("1").get(0);
		g2=(Gene)gb.getRegionsForChromosome("1").get(1);
	}
	
	@Test
	void readGtfIntoGenesAndTranscripts(){
		// g2 has no gene_name, so its gene_id names it.
		assertEquals("AA 1:10-31:+ g2 1:110-131:-",g1.name()+" "+g1.toUCSCFormatStrand()+" "+g2.name()+" "+g2.toUCSCFormatStrand());
		Transcript t=g2.children().get(0);
		assertEquals(1,g2.children().size());
		assertEquals("1:110-115 1:120-131",t.children().get(0).toUCSCFormat()+" "+t.children().get(1).toUCSCFormat());
		// 113 is the low end of the stop codon, which lies below the CDS at 120.
		assertEquals(113,t.lowPoint());
		assertEquals(128,t.highPoint());
		assertEquals(13,g1.children().get(0).lowPoint());
	}
	
	String locate(GeneLocator gl,String chr,int low,int high) throws Exception{
		return gl.locate(new GenomicRegion<> (chr,low,high)).toString();
	}
	
	@Test
	void locateRegions() throws Exception{
		GeneLocatorParam par=new GeneLocatorParam();
		par.promoterUpLength=5;
		par.promoterDownLength=5;
		GeneLocator gl=new GeneLocator(gb,par);
		// With 5 bases each way, g1's promoter around its start at 10 spans 5 to 15, so 12-13
		// falls in it.
		assertEquals("[Promoter_AA_1:10-31:+]",locate(gl,"1",12,13));	// promoter before exon
		assertEquals("[Exon_AA_1:10-31:+]",locate(gl,"1",21,22));
		assertEquals("[Intron_AA_1:10-31:+]",locate(gl,"1",17,18));
		// On '-' the start is the high end 131, so the promoter spans 126 to 136.
		assertEquals("[Promoter_g2_1:110-131:-]",locate(gl,"1",133,134));
		assertEquals("[Intron_g2_1:110-131:-]",locate(gl,"1",116,116));
		// Distances are gaps: 10 - 2 = 8 to g1. For 60-70 they are 60 - 31 = 29 and 110 - 70 = 40,
		// and for 200-201 the gap is 200 - 131 = 69.
		assertEquals("[Intergenic_null_AA_8_1:10-31:+]",locate(gl,"1",1,2));
		assertEquals("[Intergenic_AA_29_1:10-31:+_g2_40_1:110-131:-]",locate(gl,"1",60,70));
		assertEquals("[Intergenic_g2_69_1:110-131:-_null]",locate(gl,"1",200,201));
		// No gene lies on chromosome 2, so the result is an empty list.
		assertEquals("[]",locate(gl,"2",1,2));
		assertEquals("[Promoter_AA_1:10-31:+, Promoter_g2_1:110-131:-]",locate(new GeneLocator(gb),"1",60,70));	// 1000 bases by default
	}
	
	@Test
	void translateMutationsOnBothStrands() throws Exception{
		// The string is the exon bases joined, 10-15 then 20-31, so the coding span 13-28 reads
		// ATG then AAAACCTAA.
		Translator f=new Translator(g1.children().get(0),"GGGATGAAAACCTAACCC");
		Translator r=new Translator(g2.children().get(0),"CCCATGAAAACCTAAGGG");
		assertEquals("ATGAAAACCTAA MKT*",f.cds+" "+f.aa);
		assertEquals("ATGAAAACCTAA MKT*",r.cds+" "+r.aa);
		MutationSubstitution sf=new MutationSubstitution("1",21,'G'),sr=new MutationSubstitution("1",124,'C');
		// On '-' coding starts at 128, so genomic 124 is c.5. A genomic C there reads as G on the
		// transcript, which gives the same A>G as at 21 on '+'.
		assertEquals("p.K2R c.5A>G p.K2R c.5A>G",f.aaChange(sf)+" "+f.cdsChange(sf)+" "+r.aaChange(sr)+" "+r.cdsChange(sr));
		assertEquals("Syn",f.aaChange(new MutationSubstitution("1",22,'G')));
		MutationSubstitution u=new MutationSubstitution("1",11,'C');
		assertEquals("UTR UTR",f.aaChange(u)+" "+f.cdsChange(u));
		MutationInsertion in=new MutationInsertion("1",15,"AAA");
		// The inserted AAA is reported after the run of A at c.4 to c.7, as c.7_8, while the T
		// inserted at the same point below stays at c.3_4.
		assertEquals("K2-T3_Ins:K c.7_8insAAA",f.aaChange(in)+" "+f.cdsChange(in));
		MutationInsertion first=new MutationInsertion("1",13,"CCC");		// ACC CTG: no residue is shared on the left
		assertEquals("M1_insTL c.1_2insCCC",f.aaChange(first)+" "+f.cdsChange(first));
		MutationInsertion inr=new MutationInsertion("1",122,"GGG");		// between 122 and 123, so before 122 in transcript order
		assertEquals("K2-T3_Ins:P c.6_7insCCC",r.aaChange(inr)+" "+r.cdsChange(inr));
		MutationDeletion del=new MutationDeletion("1",20,22);
		// Genomic 20-22 is c.4 to c.6, but it is named c.5_7 within the same run of A. Position
		// 124 on '-' likewise becomes c.7delA.
		assertEquals("p.K2del c.5_7delAAA",f.aaChange(del)+" "+f.cdsChange(del));
		// frameshifts
		MutationInsertion fs=new MutationInsertion("1",15,"T");
		assertEquals("p.K2fs*1 c.3_4insT",f.aaChange(fs)+" "+f.cdsChange(fs));
		MutationDeletion fsr=new MutationDeletion("1",124,124);
		assertEquals("p.T3Pfs c.7delA",r.aaChange(fsr)+" "+r.cdsChange(fsr));
	}
	
}
