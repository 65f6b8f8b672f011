package fork.lib.base.collection;

import java.util.ArrayList;

/**
 * Rows of cells, in the order they were added.
 */
public class Table<T>{
	
	protected ArrayList<ArrayList<T>> rows=new ArrayList<> ();
	
	public void addRow(ArrayList<T> r){
		rows.add(r);
	}
	
	public int rowNumber(){
		return rows.size();
	}
	
	public ArrayList<T> getRow(int i){
		return rows.get(i);
	}
	
}
