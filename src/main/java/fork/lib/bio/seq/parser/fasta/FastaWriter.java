/*
 * Writes FASTA records as a ">" title line followed by the sequence, wrapped every par.charPerLine
 * characters when par.ifNewLine is set. The writer is either the caller's or opened on a path,
 * with gzip chosen by a flag or by a "gz"/"gzip" extension; close closes it.
 */
package fork.lib.bio.seq.parser.fasta;

import fork.lib.base.file.FileName;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.zip.GZIPOutputStream;

public class FastaWriter implements Closeable{
	protected Writer bw;
	protected FastaWriterParam par;
	public FastaWriter(BufferedWriter bw){
		this(bw,null);
	}
	public FastaWriter(BufferedWriter bw,FastaWriterParam par){
		this.bw=bw;
		this.par=par;
		if(this.par==null)
			this.par=new FastaWriterParam();
	}
	public FastaWriter(String path, boolean ifgz, FastaWriterParam par) throws IOException {
		new File(path).getAbsoluteFile().getParentFile().mkdirs();
		if(ifgz){ 
				bw = new OutputStreamWriter(
					new GZIPOutputStream(new FileOutputStream(path)), "UTF-8"
				);
		}else{
				bw=new BufferedWriter(new FileWriter(path));
		}
		this.par=par;
		if(this.par==null)
			this.par=new FastaWriterParam();
	}
	/**
	 * Passes false, so the file is plain text even when its name ends in "gz".
	 */
	public FastaWriter(File out) throws IOException{
		this(out.getAbsolutePath(),false);
	}
	public FastaWriter(File out,boolean ifgz) throws IOException{
		this(out.getAbsolutePath(),ifgz);
	}
	/**
	 * Compression follows the extension; parent directories are not created here.
	 */
	public FastaWriter(String path) throws IOException{
		if(FileName.extension(path).equals("gz")||FileName.extension(path).equals("gzip")){
				bw=new OutputStreamWriter(
					new GZIPOutputStream(new FileOutputStream(path)),"UTF-8");
		}else{
				bw=new BufferedWriter(new FileWriter(path));
		}
		if(par==null)
			par=new FastaWriterParam();
	}
	public FastaWriter(String path,boolean ifgz) throws IOException{
		this(path,ifgz,null);
	}
	public FastaWriterParam param(){
		return par;
	}
	public void write(FastaEntry e) throws Exception{
		// A non-positive width means no wrapping, and the change is written back into the shared
		// parameter object.
		if(par.charPerLine<=0)par.charPerLine=Integer.MAX_VALUE;
		bw.write(">"+e.tit+"\n");
		String s=e.seq;
		// ind counts characters on the current line: with ifNewLine set and a width of 3,
		// "ABCDEFG" prints ABC, DEF and G on three lines.
		int ind=1;
		boolean nl=false;
		for(int j=0;j<s.length();j++){
			bw.write(s.charAt(j));
			nl=false;
			if(par.ifNewLine&&ind>=par.charPerLine){
				ind=0;
				bw.write("\n");
				nl=true;
			}
			ind++;
		}
		// Ends the last line unless wrapping just did so; an empty sequence leaves one empty line.
		if(nl==false)bw.write("\n");
	}
	@Override
	public void close() throws IOException{
		bw.close();
	}
}
