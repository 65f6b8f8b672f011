/*
 * Scores each region of a region builder against the per-chromosome landscapes of a
 * LandscapeBuffer, and builds all results in the constructor. Regions on chromosomes the buffer
 * shares are scored by score(), which by default gives area over range (mean); regions on other
 * chromosomes get 0. The result list can be read or written as BED.
 */
package fork.lib.bio.seq.region.landscape;

import fork.lib.bio.seq.region.GenomicRegion;
import fork.lib.bio.seq.region.builder.GenomicRegionsBuilder;
import fork.lib.math.algebra.elementary.set.continuous.Region;
import fork.lib.math.analgeo.euclidean.d2.Landscape2DBuffer;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Given a GenomicRegionsBuilder, score each of its region with the same LandscapeBuffer.
 * At default gives mean value in each region.
 * 
 * However, it should be possible to add different scoring algorithms later.
 * 
 */
public class LandscapeScoring {

	public static DecimalFormat df = new DecimalFormat("#.###");
	
	protected LandscapeBuffer lb;
	protected GenomicRegionsBuilder gb;
	protected ArrayList<LandscapeScoringResultEntry> res;
	
	public LandscapeScoring(LandscapeBuffer lb, GenomicRegionsBuilder gb) throws Exception {
		this.lb = lb;
		this.gb = gb;
		init();
	}
	
	protected void init() throws Exception {
		res = new ArrayList<>();
		//consider only chromosomes present in LandscapeBuffer
		String[] chrs = lb.getUnsortedChromosomeList();
		for(int i = 0 ; i < chrs.length ; ++i) {
			String chr = chrs[i];
			
			if(gb.containsChromosome(chr)) {
				// A fresh Landscape2DBuffer is built for each chromosome, and each region of it
				// reloads that buffer.
				Landscape2DBuffer ts = new Landscape2DBuffer(lb.getLandscape2DForChromosome(chr));
				ArrayList<Region> regs = gb.getRegionsForChromosome(chr);
				for(int j = 0 ; j < regs.size() ; ++j) {
					GenomicRegion gr = (GenomicRegion) regs.get(j);
					ArrayList<Region> bufs = ts.reloadAndGetList(gr);
					// Stores a clone of the region rather than the builder's own object.
					res.add(new LandscapeScoringResultEntry(gr.clone(),score(bufs,gr)));	
				}
			}
		}
		
		// Second pass: chromosomes shared with the buffer were scored above, so only builder
		// chromosomes missing from the buffer remain, scored 0.
		String[] chrsg = gb.getChromosomeList();
		for(int i = 0 ; i < chrsg.length ; ++i) {
			String chr = chrsg[i];
			if(lb.containsChromosome(chr)) {
				continue;
			}
			ArrayList<Region> regs = gb.getRegionsForChromosome(chr);
			for(int j = 0 ; j < regs.size() ; ++j) {
				res.add(new LandscapeScoringResultEntry((GenomicRegion) regs.get(j).clone(), new double[] {0d}));	
			}

		}
		
	}
	
	/**
	 * Subclasses override this for other scores; e.g. area 50 over range 10 gives 5.
	 */
	protected double[] score(ArrayList<Region> bufs, GenomicRegion gr) throws Exception {
		return new double[] {Landscape2DBuffer.getArea(bufs, gr) / gr.getRange()};
	}

	
	/**
	 * Sums, over buffered regions overlapping gr, each overlap's range plus one.
	 */
	protected static double nonZeroRange(ArrayList<Region> bufs, GenomicRegion gr) throws Exception {
		double ret = 0d;
		for (Region r : bufs) {
            if (r.overlapsWith(gr)) {
                Region ovl = r.overlap(gr);
                ret += ovl.getRange() + 1d;
            }
		}
	    return ret;
	}

	public ArrayList<LandscapeScoringResultEntry> getResultEntries() {
		// Returns the live list, not a copy.
		return res;
	}
	
	public void writeToBedFile(File out) throws Exception {
		LandscapeScoringResultEntry.writeToBedFile(res, out);
	}
	
	public void writeToBedFile(String out) throws Exception {
		writeToBedFile(new File(out));
	}
	
}
