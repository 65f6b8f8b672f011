package fork.lib.bio.seq.region.locate;

import fork.lib.bio.seq.region.GenomicRegion;

/**
 * A location of the region tar relative to known genes.
 */
public abstract class RelativeLocation{
	
	protected GenomicRegion tar;
	
	public RelativeLocation(GenomicRegion tar){
		this.tar=tar;
	}
	
}
