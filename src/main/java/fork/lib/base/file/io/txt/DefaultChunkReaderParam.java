package fork.lib.base.file.io.txt;

import java.util.HashSet;

public class DefaultChunkReaderParam{
	/** Characters that start a chunk when they begin a line. */
	public HashSet<Character> marks=new HashSet<> ();
}
