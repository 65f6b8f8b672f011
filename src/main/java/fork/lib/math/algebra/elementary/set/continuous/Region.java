package fork.lib.math.algebra.elementary.set.continuous;

/**
 * The closed interval [low, high].
 */
public class Region implements Cloneable{
	
	protected double low,high;
	
	public Region(double low,double high){
		this.low=low;
		this.high=high;
	}
	
	public double low(){
		return low;
	}
	
	public double high(){
		return high;
	}
	
	public double getRange(){
		return high-low;
	}
	
	public boolean overlapsWith(Region r){
		return low<=r.high && r.low<=high;
	}
	
	/** The shared part; only meaningful when the two overlap. */
	public Region overlap(Region r){
		return new Region(Math.max(low,r.low),Math.min(high,r.high));
	}
	
	/** Wholly above r. */
	public boolean higherThan(Region r){
		return low>r.high;
	}
	
	/** Wholly below r. */
	public boolean lowerThan(Region r){
		return high<r.low;
	}
	
	/** The gap between the two, 0 when they overlap. */
	public double distanceFrom(Region r){
		if(higherThan(r)){
			return low-r.high;
		}else if(lowerThan(r)){
			return r.low-high;
		}
		return 0;
	}
	
	@Override
	public Region clone(){
		try{
			return (Region)super.clone();
		}catch(CloneNotSupportedException e){
			throw new RuntimeException(e);
		}
	}
	
}
