package fork.lib.bio.seq.parser.gtfgff;

import fork.lib.bio.seq.region.DirectionalGenomicRegion;
import fork.lib.bio.seq.region.Gene;
import fork.lib.bio.seq.region.Transcript;
import fork.lib.bio.seq.region.builder.GenomicRegionsBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Reads a GTF file into genes, each with its transcripts, grouped by gene_id and transcript_id.
 * Exons come from exon lines, coding bounds from CDS, start_codon and stop_codon lines. A gene is
 * named by gene_name, else by gene_id.
 */
public class GtfReader{
	
	protected File f;
	
	public GtfReader(File f){
		this.f=f;
	}
	
	public GenomicRegionsBuilder genomicRegionsBuilder() throws Exception{
		LinkedHashMap<String,Gene> gs=new LinkedHashMap<> ();
		LinkedHashMap<String,Transcript> ts=new LinkedHashMap<> ();
		HashMap<String,String> t2g=new HashMap<> ();
		BufferedReader br=new BufferedReader(new FileReader(f));
		String l;
		while((l=br.readLine())!=null){
			String[] ss=l.split("\t");
			if(l.startsWith("#") || ss.length<9){
				continue;
			}
			HashMap<String,String> att=attributes(ss[8]);
			String gid=att.get("gene_id"),tid=att.get("transcript_id");
			if(gid==null || tid==null){
				continue;
			}
			String chr=ss[0],type=ss[2];
			int low=Integer.parseInt(ss[3]),high=Integer.parseInt(ss[4]);
			char std=ss[6].charAt(0);
			if(!gs.containsKey(gid)){
				gs.put(gid,new Gene(att.getOrDefault("gene_name",gid),chr,std));
			}
			if(!ts.containsKey(tid)){
				ts.put(tid,new Transcript(chr,std));
				t2g.put(tid,gid);
			}
			Transcript t=ts.get(tid);
			if(type.equals("exon")){
				t.addExon(new DirectionalGenomicRegion<> (chr,low,high,std));
			}else if(type.equals("CDS") || type.equals("start_codon") || type.equals("stop_codon")){
				t.addCoding(low,high);
			}
		}
		br.close();
		for(String tid:ts.keySet()){
			gs.get(t2g.get(tid)).add(ts.get(tid));
		}
		GenomicRegionsBuilder ret=new GenomicRegionsBuilder();
		for(Gene g:gs.values()){
			ret.add(g);
		}
		return ret;
	}
	
	// key "value"; pairs of the ninth column
	protected static HashMap<String,String> attributes(String s){
		HashMap<String,String> ret=new HashMap<> ();
		for(String a:s.split(";")){
			String[] kv=a.trim().split("\\s+",2);
			if(kv.length==2){
				ret.put(kv[0],kv[1].replace("\"",""));
			}
		}
		return ret;
	}
	
}
