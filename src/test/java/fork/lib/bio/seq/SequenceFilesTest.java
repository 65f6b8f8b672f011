/*
 * Checks the sequence file readers and writers, codon translation and CIGAR parsing against small
 * files in a JUnit temporary folder. FASTA text is read both gzip-compressed and plain. It is also
 * written with and without line wrapping and read back. FASTQ entries round-trip through plain and
 * gzip files. A truncated gzip and a full device show that read and write failures throw rather
 * than end quietly. Translation is checked over frames, the reverse strand and circular wrap. A
 * CIGAR's reference span and intron count are derived from its operators.
 */
package fork.lib.bio.seq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import fork.lib.bio.seq.align.Cigar;
import fork.lib.bio.seq.parser.fasta.FastaEntry;
import fork.lib.bio.seq.parser.fasta.FastaReader;
import fork.lib.bio.seq.parser.fasta.FastaWriter;
import fork.lib.bio.seq.parser.fastq.FastqEntry;
import fork.lib.bio.seq.parser.fastq.FastqReader;
import fork.lib.bio.seq.parser.fastq.FastqWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SequenceFilesTest{
	
	@TempDir
	Path dir;
	
	@Test
	void readFastaPlainAndGzip() throws Exception{
		// The leading line has no '>' and is skipped, and the two sequence lines of s1 join to
		// ACGTTT.
		String text="skipped\n>s1 first\nACGT\nTT\n>s2\nGG\n";
		Path gz=dir.resolve("a.fa.gz");
		try(GZIPOutputStream o=new GZIPOutputStream(Files.newOutputStream(gz))){
			o.write(text.getBytes());
		}
		FastaReader fr=new FastaReader(gz.toString());
		FastaEntry e=fr.nextEntry();
		assertEquals("s1 first",e.title());
		assertEquals("ACGTTT",e.sequence());
		assertEquals("GG",fr.nextEntry().sequence());
		assertNull(fr.nextEntry());
		fr.close();
		Path fa=Files.writeString(dir.resolve("a.fa"),text);
		assertEquals(List.of("ACGTTT","GG"),new FastaReader(fa.toFile()).getAlSequences());
	}
	
	@Test
	void writeFastaWrapsAndReadsBack() throws Exception{
		Path fa=dir.resolve("w.fa");
		FastaWriter fw=new FastaWriter(fa.toString());
		// With three characters a line, ABCDEFG is written as ABC, DEF and G.
		fw.param().charPerLine=3;
		fw.write(new FastaEntry("a","ABCDEFG"));
		fw.write(new FastaEntry("b","ABCDEF"));	// an exact multiple of the width: no blank line
		fw.close();
		assertEquals(">a\nABC\nDEF\nG\n>b\nABC\nDEF\n",Files.readString(fa));
		Path gz=dir.resolve("w.fa.gz");
		fw=new FastaWriter(gz.toString());
		// Unwrapped, the 100 bases must still read back as one sequence.
		fw.param().ifNewLine=false;
		fw.write(new FastaEntry("c","A".repeat(100)));
		fw.close();
		FastaEntry e=new FastaReader(gz.toString()).nextEntry();
		assertEquals("c",e.title());
		assertEquals("A".repeat(100),e.sequence());
	}
	
	@Test
	void fastqRoundTripPlainAndGzip() throws Exception{
		for(String name:new String[]{"r.fq","r.fq.gz"}){
			String p=dir.resolve(name).toString();
			FastqWriter fw=new FastqWriter(p);
			fw.write(new FastqEntry("id1","ACGT","+x","IIJJ"));
			// The entry built from two arguments is expected to read back with quality KK, as the
			// assert below checks.
			fw.write(new FastqEntry("id2","GG"));
			fw.close();
			FastqReader fr=new FastqReader(p);
			FastqEntry e=fr.nextEntry();
			assertEquals("id1 ACGT +x IIJJ",e.ID()+" "+e.sequence()+" "+e.comment()+" "+e.qualiy());
			assertEquals("KK",fr.nextEntry().qualiy());
			assertNull(fr.nextEntry());
			fr.close();
		}
		// a broken gzip is an error, not the end of the reads
		byte[] gz=Files.readAllBytes(dir.resolve("r.fq.gz"));
		// Dropping the last 10 bytes ends the gzip stream early, so reading must fail with
		// UncheckedIOException.
		Path cut=Files.write(dir.resolve("cut.fq.gz"),java.util.Arrays.copyOf(gz,gz.length-10));
		assertThrows(UncheckedIOException.class,()->new FastqReader(cut.toString()).nextEntry());
		// a failed final flush is reported
		FastqWriter full=new FastqWriter("/dev/full",false);
		full.write(new FastqEntry("id1","ACGT","+","IIII"));
		assertThrows(IOException.class,full::close);
	}
	
	@Test
	void translateCodons(){
		assertEquals("MKX*",CodonTranslator.translate("ATGAAANNNTAGCA"));	// trailing bases fill no codon
		// Frame 1 skips the leading C, giving ATG and AAA, and the last T fills no codon.
		assertEquals("MK",CodonTranslator.translateFrame("CATGAAAT",1));
		// TTTCAT reverse-complemented is ATGAAA.
		assertEquals("MK",new CodonTranslator("TTTCAT",true,false).frame(0));	// reverse complement
		// From offset 3 the frame reads ATG, then wraps to the start for AAG.
		assertEquals("MK",new CodonTranslator("AAGATG",false,true).frame(3));	// circular
		// Without wrapping, only ATG remains after offset 3.
		assertEquals("M",new CodonTranslator("AAGATG",false,false).frame(3));
	}
	
	@Test
	void cigarSpanAndIntrons() throws Exception{
		Cigar c=new Cigar("3S5M1I3D100N10M2H");	// I, S and H use no reference
		// The span counts M, D and N: 5 + 3 + 100 + 10 = 118. The single N gives one intron.
		assertEquals(118,c.span());
		assertEquals(1,c.intronNumber());
		PrintStream out=System.out;
		ByteArrayOutputStream b=new ByteArrayOutputStream();
		System.setOut(new PrintStream(b));
		try{
			Cigar.main(new String[0]);
		}finally{
			System.setOut(out);
		}
		// main prints one number, and it is compared as text after the trailing newline is
		// trimmed.
		assertEquals("29862",b.toString().trim());
	}
	
}
