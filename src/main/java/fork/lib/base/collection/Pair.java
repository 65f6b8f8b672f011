/*
 * Holds two values of any types, read back through a() and b(), and is serializable.
 */
package fork.lib.base.collection;

import java.io.Serializable;

public class Pair<A,B> implements Serializable{
	
	protected A a;
	protected B b;
	
	public Pair(A a,B b){
		this.a=a;
		this.b=b;
	}
	
	public A a(){
		return a;
	}
	
	public B b(){
		return b;
	}
	
}
