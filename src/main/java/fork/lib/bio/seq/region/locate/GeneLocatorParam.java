package fork.lib.bio.seq.region.locate;

/**
 * All variable parameters that can be modified for controlling the behavior of class GeneLocator.
 * 
 */
public class GeneLocatorParam {
	
	/**
	 * Bases upstream and downstream of the TSS, used both to extend genes and to define promoters.
	 */
	public int promoterUpLength = 1000;
	public int promoterDownLength = 1000;
	
}
