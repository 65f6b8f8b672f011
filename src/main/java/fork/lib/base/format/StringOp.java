/*
 * Repeats a string n times through String.repeat, which throws when n is below zero.
 */
package fork.lib.base.format;

public class StringOp{
	
	public static String repeat(String s,int n){
		return s.repeat(n);
	}
	
}
