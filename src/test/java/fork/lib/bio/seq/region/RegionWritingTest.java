/*
 * Tests that regions written as BED and bedGraph text come out in the expected form, and checks
 * how closed numeric regions overlap, order and measure distance. Each file test writes into a
 * JUnit temporary directory and compares the whole content read back.
 */
package fork.lib.bio.seq.region;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fork.lib.bio.seq.parser.bed.BedWriter;
import fork.lib.bio.seq.parser.bedgraph.BedToWig;
import fork.lib.bio.seq.region.builder.GenomicRegionsBuilder;
import fork.lib.math.algebra.elementary.set.continuous.Region;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RegionWritingTest{
	
	@TempDir
	Path dir;
	
	@Test
	void writeBedSortedWithNameScoreStrand() throws Exception{
		GenomicRegionsBuilder gb=new GenomicRegionsBuilder();
		// The only region given a strand, so it is the only row whose strand column is not a dot.
		DirectionalGenomicRegion<String> b=new DirectionalGenomicRegion<> ("chr2",5,10,'-');
		b.setID("b");
		b.setValue(2.56789);
		b.setAttr("x\ty");
		gb.add(b);
		gb.add(new GenomicRegion<> ("chr1",100,200));	// no id: named by its location
		GenomicRegion<List<String>> a=new GenomicRegion<> ("chr1",50,60);
		a.setID("a");
		a.setValue(3d);
		a.setAttr(List.of("p","q"));
		gb.add(a);
		BedWriter bw=new BedWriter(gb);
		bw.param().head.add("track");
		bw.param().ifExpanded=true;
		Path out=dir.resolve("r.bed.gz");
		bw.writeToFile(out.toString());
		// The expected rows are sorted by chromosome, then start, not in adding order. The value
		// 2.56789 is cut to 2.5679 and 3 is printed with no decimals. A missing value prints 0 and
		// a missing strand prints a dot. With ifExpanded set, list items and the tab inside "x\ty"
		// both become extra columns. The file is read through GZIPInputStream.
		assertEquals("#track\nchr1\t50\t60\ta\t3\t.\tp\tq\nchr1\t100\t200\tchr1:100-200\t0\t.\nchr2\t5\t10\tb\t2.5679\t-\tx\ty\n",
				new String(new GZIPInputStream(Files.newInputStream(out)).readAllBytes()));
	}
	
	@Test
	void writeBedGraphSumsOverlaps() throws Exception{
		BedToWig w=new BedToWig();
		w.addRegion("c",10,20,2);
		w.addRegion("c",15,30,3);
		Path out=dir.resolve("s.bedgraph");
		w.writeToFile(out.toString());
		// Boundaries split the spans into pieces: 10-15 has only 2, 15-20 sums 2+3=5, and 20-30
		// has only 3.
		assertEquals("c\t10\t15\t2\nc\t15\t20\t5\nc\t20\t30\t3\n",Files.readString(out));
		// fractions that overlap add up exactly, and leave no span in the gap after them
		w=new BedToWig();
		w.addRegion("c",0,10,0.1);
		w.addRegion("c",5,15,0.2);
		w.addRegion("c",20,30,1);
		w.writeToFile(out.toString());
		assertEquals("c\t0\t5\t0.1\nc\t5\t10\t0.3\nc\t10\t15\t0.2\nc\t20\t30\t1\n",Files.readString(out));
	}
	
	@Test
	void regionRelations(){
		Region r=new Region(10,20);
		assertTrue(r.overlapsWith(new Region(20,25)));	// closed: a shared end overlaps
		// The overlap is 18-20, so its range is 20-18=2.
		assertEquals(2,r.overlap(new Region(18,25)).getRange());
		assertTrue(new Region(21,22).higherThan(r));
		// Touching at 20 overlaps, so the region is not higher.
		assertFalse(new Region(20,22).higherThan(r));
		assertTrue(new Region(1,9).lowerThan(r));
		assertEquals(5,r.distanceFrom(new Region(25,30)));
		// The gap is measured between the nearest ends: 10-3=7, as 25-20=5 above.
		assertEquals(7,r.distanceFrom(new Region(1,3)));
		assertEquals(0,r.distanceFrom(new Region(15,30)));
	}
	
}
