/*
 * Collects genomic regions into per-chromosome lists kept in a TreeMap. getRegionsForChromosome
 * sorts a list by low in place before returning it. Iteration walks chromosomes in string order,
 * so "10" comes before "2", and within each chromosome it goes by low.
 */
package fork.lib.bio.seq.region.builder;

import fork.lib.bio.seq.region.GenomicRegion;
import fork.lib.math.algebra.elementary.set.continuous.Region;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Regions grouped by chromosome; chromosomes in string order, and regions by low.
 */
public class GenomicRegionsBuilder implements Iterable<GenomicRegion>{
	
	protected TreeMap<String,ArrayList<Region>> map=new TreeMap<> ();
	
	public void add(GenomicRegion gr){
		map.computeIfAbsent(gr.chr(),k->new ArrayList<> ()).add(gr);
	}
	
	public boolean containsChromosome(String chr){
		return map.containsKey(chr);
	}
	
	/**
	 * An unknown chromosome gives null, and the sort then throws a NullPointerException, so check
	 * containsChromosome first.
	 */
	public ArrayList<Region> getRegionsForChromosome(String chr){
		ArrayList<Region> ret=map.get(chr);
		ret.sort(Comparator.comparingDouble(Region::low));
		return ret;
	}
	
	public String[] getChromosomeList(){
		return map.keySet().toArray(new String[0]);
	}
	
	@Override
	public Iterator<GenomicRegion> iterator(){
		// The iterator runs over a new list, so regions added later are not seen by it, although
		// the stored lists stay resorted.
		ArrayList<GenomicRegion> ret=new ArrayList<> ();
		for(String chr:map.keySet()){
			for(Region r:getRegionsForChromosome(chr)){
				ret.add((GenomicRegion)r);
			}
		}
		return ret.iterator();
	}
	
}
