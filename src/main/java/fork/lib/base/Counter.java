package fork.lib.base;

/**
 * Counts calls of count() and prints the count every step calls.
 */
public class Counter{
	
	protected int step,n=0;
	
	public Counter(int step){
		this.step=step;
	}
	
	public void count(){
		n++;
		if(n%step==0){
			System.out.println(n);
		}
	}
	
}
