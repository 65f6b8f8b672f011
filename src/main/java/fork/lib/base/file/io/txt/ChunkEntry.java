package fork.lib.base.file.io.txt;

import java.util.ArrayList;

public class ChunkEntry{
	
	protected ArrayList<String> chunk;
	
	public ChunkEntry(ArrayList<String> chunk){
		this.chunk=chunk;
	}
	
	/** The mark line, then the lines after it. */
	public ArrayList<String> getChunk(){
		return chunk;
	}
	
}
