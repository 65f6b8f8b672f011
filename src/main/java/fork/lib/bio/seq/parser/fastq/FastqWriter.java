/*
 * Writes FastqEntry records as four-line FASTQ text, either to a writer the caller supplies or to
 * a path. Gzip is chosen by a flag or by a "gz"/"gzip" extension, and close closes the writer.
 */
package fork.lib.bio.seq.parser.fastq;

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

public class FastqWriter implements Closeable{
	protected Writer bw;
	public FastqWriter(BufferedWriter bw){
		this.bw=bw;
	}
	public FastqWriter(String path,boolean ifgzip) throws IOException{
		new File(path).getAbsoluteFile().getParentFile().mkdirs();
		if(ifgzip){
			bw = new OutputStreamWriter(
				new GZIPOutputStream(new FileOutputStream(path)), "UTF-8"
			);
		}else{
			bw=new BufferedWriter(new FileWriter(path));
		}
	}
	public FastqWriter(String path) throws IOException{
		new File(path).getAbsoluteFile().getParentFile().mkdirs();
		if(FileName.extension(path).equals("gz")||FileName.extension(path).equals("gzip")){
			bw = new OutputStreamWriter(
				new GZIPOutputStream(new FileOutputStream(path)), "UTF-8"
			);
		}else{
			bw=new BufferedWriter(new FileWriter(path));
		}
	}
	public void write(FastqEntry e) throws Exception{
		// The ID is stored without the '@' that FastqReader strips, so reading and then rewriting
		// keeps headers unchanged.
		bw.write('@'+e.ID()+"\n");
		bw.write(e.sequence()+"\n");
		// The comment line is written as stored; entries built from only an ID and a sequence
		// carry "+".
		bw.write(e.comment()+"\n");
		bw.write(e.qualiy()+"\n");
	}
	@Override
	public void close() throws IOException{
		bw.close();
	}
}
