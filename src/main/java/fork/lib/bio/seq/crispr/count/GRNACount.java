/*
 * Counts how many FASTQ reads match each guide RNA of a prebuilt Index, on either strand. start
 * reads every record of one file, trims and fills N bases, looks up the read's first seedLength
 * bases to get candidate (guide, strand, offset) hits, then scores each candidate by mismatches
 * over the whole read and keeps the best. Reads whose best hit has at most two mismatches add to
 * counts under "id_+" or "id_-"; the rest go to the failure tally, and reads shorter than the seed
 * to the short tally. The report accumulates across start calls, so writeOutput follows all of
 * them.
 */
package fork.lib.bio.seq.crispr.count;

import fork.lib.base.Counter;
import fork.lib.base.collection.Triplet;
import fork.lib.bio.seq.parser.fastq.FastqEntry;
import fork.lib.bio.seq.parser.fastq.FastqReader;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

public class GRNACount{
	
	protected Index index;
	protected GRNACountReport rep=new GRNACountReport();
	
	public GRNACount(Index index){
		this.index=index;
	}
	
	public void start(String f) throws Exception{
		Counter cc=new Counter(1000000);
		FastqReader fr=new FastqReader(f);
		FastqEntry en;
		while((en=fr.nextEntry())!=null){
			rep.tot++;
			cc.count();
			String seq=en.sequence();
			String seqn=replaceN(seq);
			// A read made only of N becomes empty after replaceN and is counted as short here.
			if(seqn.length()<index.seedLength()){
				rep.shor++;
				continue;
			}
			// A null result means the prefix differs from every indexed seed in more than one
			// base.
			ArrayList<Triplet<Integer,Character,Integer>> tars=index.map(seqn.substring(0,index.seedLength()));
			if(tars==null){
				rep.fail++;
				continue;
			}
			Triplet<Integer,Character,Integer> best=new Triplet<> ();
			// Only a strictly smaller count replaces best, so among tied candidates the first in
			// list order wins.
			int minm=100;
			for(Triplet<Integer,Character,Integer> tar:tars){
				GRNA g=index.grnas.get(tar.a());
				// A '+' hit compares against g.seq and a '-' hit against g.rev, starting at the
				// seed's offset tar.c() in that string.
				int mm=mismatch(tar.b()=='+'?g.seq:g.rev,tar.c(),seqn);
				if(mm<minm){
					best=tar;
					minm=mm;
				}
			}
			if(minm<=2){
				if(minm==0){
					rep.uniq++;
				}else{
					rep.mismatch++;
				}
				String bid=index.grnas.get(best.a()).id+"_"+best.b();
				if(!rep.counts.containsKey(bid)){
					rep.counts.put(bid,0);
				}
				rep.counts.put(bid,rep.counts.get(bid)+1);
			}else{
				rep.fail++;
			}
		}
	}
	
	public void writeOutput(String path,String repath) throws Exception{
		// Only the table's parent directory is created; repath's directory must already exist.
		new File(path).getAbsoluteFile().getParentFile().mkdirs();
		BufferedWriter bw=new BufferedWriter(new FileWriter(path));
		bw.write("gRNA	TotalReads	Reads+	Reads-\n");
		
		for(GRNA g:index.grnas){
			String sf=g.id+"_+";
			// Guides with no matching reads still get a row, with zeros.
			int nf=rep.counts.containsKey(sf)?rep.counts.get(sf):0;
			String sr=g.id+"_-";
			int nr=rep.counts.containsKey(sr)?rep.counts.get(sr):0;
			bw.write(g.id+"	"+(nf+nr)+"	"+nf+"	"+nr+"\n");
			
		}
		bw.close();
		
		BufferedWriter bw2=new BufferedWriter(new FileWriter(repath));
		bw2.write("Total_Reads	"+rep.tot+"\n");
		bw2.write("Unique_Reads	"+rep.uniq+"\n");
		bw2.write("Mismatch_Reads	"+rep.mismatch+"\n");
		bw2.write("Failed_Reads	"+rep.fail+"\n");
		bw2.write("Short_Reads	"+rep.shor+"\n");
		bw2.close();
	}
	
	// mismatches between seq and gseq starting at pos; overhang past gseq counts as mismatches
	private static int mismatch(String gseq,int pos,String seq){
		if(gseq.length()-pos<seq.length()){
			String gseqt=gseq.substring(pos);
			String seqt=seq.substring(0,gseq.length()-pos);
			int mm=0;
			for(int i=0;i<gseqt.length();i++){
				if(gseqt.charAt(i)!=seqt.charAt(i)){
					mm++;
				}
			}
			return mm+seq.length()-(gseq.length()-pos);
		}else{
			String gseqt=gseq.substring(pos,pos+seq.length());
			int mm=0;
			for(int i=0;i<gseqt.length();i++){
				if(gseqt.charAt(i)!=seq.charAt(i)){
					mm++;
				}
			}
			return mm;
		}
	}
	
	// trims leading/trailing N and replaces inner N with A
	private static String replaceN(String s){
		int nbeg=0;
		while(nbeg<s.length() && s.charAt(nbeg)=='N'){
			nbeg++;
		}
		int nend=s.length()-1;
		while(nend>=nbeg && s.charAt(nend)=='N'){
			nend--;
		}
		String ns=s.substring(nbeg,nend+1);
		return ns.replace("N","A");
	}
	
	public static void main(String[] args) throws Exception{
		String indpath=args[0];
		String fqpath=args[1];
		String outpath=args[2];
		String repath=args[3];
		
		Index in=Index.read(indpath);
		System.out.println("index read");
		GRNACount gg=new GRNACount(in);
		
		// The second argument is a comma-separated list of FASTQ files, all counted into one
		// report.
		for(String s:fqpath.split(",")){
			gg.start(s);
		}
		gg.writeOutput(outpath,repath);
	}
	
}
