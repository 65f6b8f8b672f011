/*
 * Builds a guide index of two 20-base guides with 8-base seeds through Index.main. It then checks
 * seed lookups on both strands and a full GRNACount run over a plain FASTQ file and a gzip one.
 * The expected tables trace each of the nine reads into unique, mismatch, failed or short. g1's
 * four reads split into three forward and one reverse.
 */
package fork.lib.bio.seq.crispr.count;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fork.lib.bio.seq.Nucleotide;

import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GRNACountTest{
	
	static final String G1="ACGTTGCAAGCTTGCAGGAT",G2="TTTTCCCCGGGGAAAATCGA";
	
	@TempDir
	Path dir;
	
	String index() throws Exception{
		Path tsv=dir.resolve("guides.tsv");
		Files.writeString(tsv,"g1\t"+G1+"\ng2\t"+G2+"\n");
		String idx=dir.resolve("guides.idx.gz").toString();
		// The arguments are the guide table, the seed length and the output path. seedLength later
		// reads back as 8.
		Index.main(new String[]{tsv.toString(),"8",idx});
		return idx;
	}
	
	static void fastq(PrintWriter w,String... reads){
		for(String r:reads){
			// Each read gets a fixed header, a '+' line and a quality of I's as long as the read.
			w.print("@r\n"+r+"\n+\n"+"I".repeat(r.length())+"\n");
		}
		w.close();
	}
	
	@Test
	void indexJobWritesSeedsOfBothStrands() throws Exception{
		Index in=Index.read(index());
		assertEquals(8,in.seedLength());
		assertEquals("g2",in.grnas.get(1).id);
		// The asserts expect a() to be the guide's row (0 for g1, 1 for g2), b() the strand and
		// c() the seed's offset in the guide, 3 here.
		assertEquals(0,in.map(G1.substring(3,11)).get(0).a());
		assertEquals(3,in.map(G1.substring(3,11)).get(0).c());
		assertEquals('-',in.map(Nucleotide.reverseComplement(G2).substring(0,8)).get(0).b());
		// one substitution in the seed still maps
		assertEquals(1,in.map("TTTTCCCA").get(0).a());
	}
	
	@Test
	void countJobSortsEveryRead() throws Exception{
		String idx=index();
		Path fq=dir.resolve("a.fq"),gz=dir.resolve("b.fq.gz");
		fastq(new PrintWriter(fq.toFile()),
				G1.substring(0,12),											// unique
				G1.substring(2,14),											// unique at an offset
				"ACGTAGCAAGCT",												// one mismatch
				Nucleotide.reverseComplement(G1).substring(0,12));			// reverse strand
		fastq(new PrintWriter(new GZIPOutputStream(Files.newOutputStream(gz))),
				"NNN"+G2.substring(0,10)+"N",								// N trimmed: unique
				"NNNACGNNN",												// short after trimming
				"GGGGGGGGGGGG",												// fails
				G2.substring(0,4)+"N"+G2.substring(5,11)+"T",				// inner N read as A: two mismatches
				G2.substring(10)+"GGG");									// 3 bases past the guide: fails
		Path out=dir.resolve("out/counts.tsv"),rep=dir.resolve("report.tsv");
		// Both FASTQ paths go in one comma-joined argument.
		GRNACount.main(new String[]{idx,fq+","+gz,out.toString(),rep.toString()});
		assertEquals("gRNA\tTotalReads\tReads+\tReads-\ng1\t4\t3\t1\ng2\t2\t2\t0\n",Files.readString(out));
		// Total 9 = 4 unique (the first, second and reverse reads of a.fq plus the N-trimmed read)
		// + 2 mismatch + 2 failed + 1 short.
		assertEquals("Total_Reads\t9\nUnique_Reads\t4\nMismatch_Reads\t2\nFailed_Reads\t2\nShort_Reads\t1\n",Files.readString(rep));
	}
	
}
