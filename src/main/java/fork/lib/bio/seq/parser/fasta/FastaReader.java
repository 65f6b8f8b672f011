package fork.lib.bio.seq.parser.fasta;

import fork.lib.base.file.FileName;
import fork.lib.base.file.io.txt.ChunkEntry;
import fork.lib.base.file.io.txt.ChunkReader;
import fork.lib.base.file.io.txt.DefaultChunkReaderParam;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * FastaReader类用于读取FASTA格式文件。它提供了读取文件、解析序列以及处理文件行的方法。
 * 该类通过ChunkReader来处理输入流，并根据FASTA格式的特点（如以">"开头的标题行）来构造FastaEntry对象。
 */
public class FastaReader implements Closeable{
	public static final String IND=">";
	/** {@link ChunkReader}对象用于读取输入流。 */
	protected ChunkReader mr;
	/**
	 * 构造函数，初始化FastaReader对象。
	 * @param f 输入文件的路径。
	 * @param ifgz 指示输入文件是否是gzip压缩格式。
	 * @throws Exception 如果文件读取或解析过程中发生错误。
	 */
	public FastaReader(String f,boolean ifgz)  throws Exception{
		DefaultChunkReaderParam par = new DefaultChunkReaderParam();
	    // '>' is the chunk mark, so each header line starts a new entry.
	    par.marks.add('>');
	    mr=new ChunkReader(f,ifgz,par);
	}
	/**
	 * 构造函数，初始化FastaReader对象。
	 * @param f 输入文件的路径。
	 * @throws Exception 如果文件读取或解析过程中发生错误。
	 */
	public FastaReader(String f)  throws Exception{
		// Both "gz" and "gzip" extensions are read as gzip.
		this(f,FileName.extension(f).equals("gz")||FileName.extension(f).equals("gzip"));
	}
	/**
	 * 构造函数，初始化FastaReader对象。
	 * @param f 输入文件对象。
	 * @throws Exception 如果文件读取或解析过程中发生错误。
	 */
	public FastaReader(File f)  throws Exception{
		this(f.getAbsolutePath());
	}
	/**
	 * 读取下一个FASTA序列。
	 * @return 返回下一个FastaEntry对象，如果到达文件末尾则返回null。
	 * @throws Exception 如果读取过程中发生错误。
	 */
	public FastaEntry nextEntry() throws Exception {
		ChunkEntry en=mr.nextEntry();
		if(en==null)return null;
		return new FastaEntry(en.getChunk());
	}
	/**
	 * 判断给定行是否为FASTA标题行。
	 * @param l 输入行字符串。
	 * @return 如果是标题行则返回true，否则返回false。
	 */
	public static boolean isTitleLine(String l){
		// A null line counts as a title. A '>' anywhere in the line also counts, not only at the
		// start.
		if(l==null)return true;
		if(l.contains(IND))return true;
		return false;
	}
	/**
	 * 获取标题行中的标题部分。
	 * @param l 输入行字符串。
	 * @return 返回标题部分的字符串。
	 */
	public static String getTitle(String l){
		// Returns the text after the first '>'. With no '>', indexOf gives -1, so 0 is used and
		// the whole line is returned.
		return l.substring(l.indexOf(IND)+IND.length());
	}
	@Override
	public void close() throws IOException {
		mr.close();
	}
	/** Gets all the remaining sequences. */
	public ArrayList<String> getAlSequences() throws Exception {
		ArrayList<String> ret = new ArrayList<String>();
		FastaEntry en;
		
		while ((en = nextEntry()) != null) {
			ret.add(en.sequence());
		}
		return ret;
	}
}
