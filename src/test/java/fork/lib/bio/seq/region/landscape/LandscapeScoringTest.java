/*
 * Checks that each region is scored with the length-weighted mean of a bedGraph signal over it.
 * Uncovered bases count as zero, and a chromosome missing from the bedGraph gives 0. The scores
 * are then written to a BED file and compared.
 */
package fork.lib.bio.seq.region.landscape;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fork.lib.bio.seq.region.GenomicRegion;
import fork.lib.bio.seq.region.builder.GenomicRegionsBuilder;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LandscapeScoringTest{
	
	@TempDir
	Path dir;
	
	@Test
	void meanSignalOfEachRegion() throws Exception{
		// chr1 has a gap from 30 to 40 between its second and third pieces.
		Path bg=Files.writeString(dir.resolve("s.bedgraph"),"chr2\t0\t100\t1.5\nchr1\t10\t20\t2\nchr1\t20\t30\t4\nchr1\t40\t50\t1\n");
		GenomicRegionsBuilder gb=new GenomicRegionsBuilder();
		gb.add(new GenomicRegion<> ("chr3",0,10));		// not in the landscape: 0
		gb.add(new GenomicRegion<> ("chr1",10,30));		// two pieces: (10*2+10*4)/20
		gb.add(new GenomicRegion<> ("chr1",12,14));
		gb.add(new GenomicRegion<> ("chr1",25,45));		// parts of two pieces and a gap: (5*4+5*1)/20
		// Lies inside the single chr2 piece, so it scores 1.5.
		gb.add(new GenomicRegion<> ("chr2",50,53));
		LandscapeScoring ls=new LandscapeScoring(new LandscapeBuffer(bg.toString()),gb);
		// The out directory does not exist beforehand, so writing the file has to create it.
		Path out=dir.resolve("out/scores.bed");
		ls.writeToBedFile(out.toString());
		// The rows are not in the adding order: chr2 comes first and chr3 last.
		assertEquals("chr2\t50\t53\t1.5\nchr1\t10\t30\t3\nchr1\t12\t14\t2\nchr1\t25\t45\t1.25\nchr3\t0\t10\t0\n",Files.readString(out));
		// Index 3 is the fourth written row, chr1 25-45.
		LandscapeScoringResultEntry e=ls.getResultEntries().get(3);
		assertEquals("chr1:25-45 1.25",e.region().toUCSCFormat()+" "+e.scores()[0]);
	}
	
}
