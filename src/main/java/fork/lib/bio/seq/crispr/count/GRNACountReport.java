/*
 * Tallies read outcomes and per-strand guide counts for GRNACount.
 */
package fork.lib.bio.seq.crispr.count;

import java.util.HashMap;

public class GRNACountReport{

	public int tot=0,uniq=0,mismatch=0,fail=0,shor=0;
	public HashMap<String,Integer> counts=new HashMap<> ();
	
	
}
