/*
 * Holds three values of any types, read back through a(), b() and c(). The no-argument constructor
 * leaves all three null.
 */
package fork.lib.base.collection;

import java.io.Serializable;

public class Triplet<A,B,C> implements Serializable{
	
	protected A a;
	protected B b;
	protected C c;
	
	public Triplet(){
	}
	
	public Triplet(A a,B b,C c){
		this.a=a;
		this.b=b;
		this.c=c;
	}
	
	public A a(){
		return a;
	}
	
	public B b(){
		return b;
	}
	
	public C c(){
		return c;
	}
	
}
