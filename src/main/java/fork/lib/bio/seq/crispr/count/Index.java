/*
 * Maps every seed-length substring of each guide, on both strands, to where it occurs, so a read
 * prefix with at most one substituted base finds its candidate guides in a single hash lookup.
 * Entries are (index into grnas, strand, offset). build fills the map; write runs it first if
 * needed and saves the whole object with the Kryo instance in Statics into a gzip file, and read
 * restores it.
 */
package fork.lib.bio.seq.crispr.count;

import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import fork.lib.base.collection.Table;
import fork.lib.base.collection.Triplet;
import fork.lib.base.file.io.txt.ReadTable;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class Index implements Serializable{
	
	private int seedlen;
	/**
	 * Keeps write from calling build a second time, which would append every entry again.
	 */
	private boolean ifbuild=false;
	
	protected ArrayList<GRNA> grnas=new ArrayList<> ();
	protected HashMap<String,ArrayList<Triplet<Integer,Character,Integer>>> map=new HashMap<> ();
	
	public Index(int seedlen){
		this.seedlen=seedlen;
	}
	
	public void addGRNA(GRNA g){
		grnas.add(g);
	}
	
	public int seedLength(){
		return seedlen;
	}
	
	public void build(){
		for(int i=0;i<grnas.size();i++){
			GRNA g=grnas.get(i);
			buildSeq(i,'+',g.seq);
			buildSeq(i,'-',g.rev);
		}
		ifbuild=true;
	}
	
	// indexes every seed of seq plus all its single-base substitutions
	private void buildSeq(int ind,char std,String seq){
		for(int i=0;i<=seq.length()-seedlen;i++){
			String sub=seq.substring(i,i+seedlen);
			if(!map.containsKey(sub)){
				map.put(sub,new ArrayList<Triplet<Integer,Character,Integer>> ());
			}
			// A key shared by several guides or offsets collects all their entries in one list.
			map.get(sub).add(new Triplet<Integer,Character,Integer> (ind,std,i));
			for(int j=0;j<sub.length();j++){
				ArrayList<Character> subcands=new ArrayList<> ();
				for(char c:"ATCG".toCharArray()){
					if(c!=sub.charAt(j)){
						subcands.add(c);
					}
				}
				for(char c:subcands){
					String s=sub.substring(0,j)+c+sub.substring(j+1);
					if(!map.containsKey(s)){
						map.put(s,new ArrayList<Triplet<Integer,Character,Integer>> ());
					}
					map.get(s).add(new Triplet<Integer,Character,Integer> (ind,std,i));
				}
			}
		}
	}
	
	public void write(String path) throws Exception{
		if(!ifbuild){
			build();
		}
		Output out=new Output(new GZIPOutputStream(new FileOutputStream(path)));
		Statics.kryo.writeClassAndObject(out,this);
		out.close();
	}
	
	public static Index read(String path) throws Exception{
		Input in=new Input(new GZIPInputStream(new FileInputStream(path)));
		Index ret=(Index)Statics.kryo.readClassAndObject(in);
		in.close();
		return ret;
	}
	
	public ArrayList<Triplet<Integer,Character,Integer>> map(String seq){
		// A wrong length only prints a warning; the lookup still runs and usually returns null.
		if(seq.length()!=seedlen){
			System.err.println("Seedlen != seqlen: "+seq);
		}
		return map.get(seq);
	}
	
	public static void main(String[] args) throws Exception{
		String inpath=args[0];
		String seed=args[1];
		String outpath=args[2];
		
		Index index=new Index(Integer.parseInt(seed));
		
		// Column 0 of each row is the guide id and column 1 its sequence; write then builds before
		// saving.
		Table<String> tab=new ReadTable(inpath).getTable();
		for(int i=0;i<tab.rowNumber();i++){
			ArrayList<String> r=tab.getRow(i);
			index.addGRNA(new GRNA(r.get(0),r.get(1)));
		}
		
		
		index.write(outpath);

	}

}
