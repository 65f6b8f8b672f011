package fork.lib.base.file;

import java.io.File;

public class FileName{
	
	/**
	 * The text after the last '.' of the file name, "" when there is none. "a.fq.gz" gives "gz".
	 */
	public static String extension(String path){
		return extension(new File(path));
	}
	
	public static String extension(File f){
		String n=f.getName();
		int i=n.lastIndexOf('.');
		return i<0?"":n.substring(i+1);
	}
	
}
