package fork.lib.base.file.io.txt;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

/**
 * Reads a text file as chunks: a line that starts with a mark, and the lines after it up to the
 * next such line. Lines before the first mark are skipped.
 */
public class ChunkReader implements Closeable{
	
	protected BufferedReader br;
	protected DefaultChunkReaderParam par;
	protected String next;
	
	public ChunkReader(String f,boolean ifgz,DefaultChunkReaderParam par) throws IOException{
		if(ifgz){
			br=new BufferedReader(new InputStreamReader(new GZIPInputStream(new FileInputStream(f)),"UTF-8"));
		}else{
			br=new BufferedReader(new FileReader(f));
		}
		this.par=par;
	}
	
	protected boolean isMark(String l){
		return !l.isEmpty() && par.marks.contains(l.charAt(0));
	}
	
	public ChunkEntry nextEntry() throws IOException{
		String l;
		while(next==null){
			if((l=br.readLine())==null){
				return null;
			}
			if(isMark(l)){
				next=l;
			}
		}
		ArrayList<String> ch=new ArrayList<> ();
		ch.add(next);
		next=null;
		while((l=br.readLine())!=null){
			if(isMark(l)){
				next=l;
				break;
			}
			ch.add(l);
		}
		return new ChunkEntry(ch);
	}
	
	@Override
	public void close() throws IOException{
		br.close();
	}
	
}
