/*
 * Pairs a region with its score array. writeToBedFile writes a list of these entries as BED lines,
 * creating the output's parent folders first.
 */
package fork.lib.bio.seq.region.landscape;

import fork.lib.bio.seq.region.GenomicRegion;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

/**
 * A region with its scores.
 */
public class LandscapeScoringResultEntry{
	
	protected GenomicRegion gr;
	protected double[] scores;
	
	public LandscapeScoringResultEntry(GenomicRegion gr,double[] scores){
		this.gr=gr;
		this.scores=scores;
	}
	
	public GenomicRegion region(){
		return gr;
	}
	
	public double[] scores(){
		return scores;
	}
	
	/**
	 * One line a region: its BED text, then its scores formatted with LandscapeScoring.df.
	 */
	public static void writeToBedFile(ArrayList<LandscapeScoringResultEntry> res,File out) throws Exception{
		// getAbsoluteFile gives even a bare file name a parent folder, so getParentFile does not
		// return null here.
		out.getAbsoluteFile().getParentFile().mkdirs();
		BufferedWriter bw=new BufferedWriter(new FileWriter(out));
		for(LandscapeScoringResultEntry en:res){
			bw.write(en.gr.toBedFormat());
			for(double s:en.scores){
				// Each score goes in its own tab-separated column after the three BED columns.
				bw.write("\t"+LandscapeScoring.df.format(s));
			}
			bw.write("\n");
		}
		bw.close();
	}
	
}
