package fork.lib.bio.seq.region.landscape;

import fork.lib.math.analgeo.euclidean.d2.Landscape2D;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.LinkedHashMap;

/**
 * A signal landscape per chromosome, read from bedGraph lines: chr low high value.
 */
public class LandscapeBuffer{
	
	protected LinkedHashMap<String,Landscape2D> map=new LinkedHashMap<> ();
	
	public LandscapeBuffer(String bedgraph) throws Exception{
		BufferedReader br=new BufferedReader(new FileReader(bedgraph));
		String l;
		while((l=br.readLine())!=null){
			String[] ss=l.trim().split("\\s+");
			map.computeIfAbsent(ss[0],k->new Landscape2D()).add(Double.parseDouble(ss[1]),Double.parseDouble(ss[2]),Double.parseDouble(ss[3]));
		}
		br.close();
	}
	
	/** In the order the file names them. */
	public String[] getUnsortedChromosomeList(){
		return map.keySet().toArray(new String[0]);
	}
	
	public boolean containsChromosome(String chr){
		return map.containsKey(chr);
	}
	
	public Landscape2D getLandscape2DForChromosome(String chr){
		return map.get(chr);
	}
	
}
