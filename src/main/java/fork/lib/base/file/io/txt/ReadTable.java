/*
 * Loads a whole tab-separated file when it is constructed. Each line is split on tabs into one row
 * of a Table, which getTable then hands out.
 */
package fork.lib.base.file.io.txt;

import fork.lib.base.collection.Table;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Reads a tab-separated text file, one row a line.
 */
public class ReadTable{
	
	protected Table<String> tab=new Table<> ();
	
	public ReadTable(String path) throws Exception{
		BufferedReader br=new BufferedReader(new FileReader(path));
		String l;
		while((l=br.readLine())!=null){
			// String.split drops trailing empty fields, so a line ending in tabs gives a shorter
			// row, and an empty line gives one empty cell.
			tab.addRow(new ArrayList<> (Arrays.asList(l.split("\t"))));
		}
		br.close();
	}
	
	public Table<String> getTable(){
		return tab;
	}
	
}
