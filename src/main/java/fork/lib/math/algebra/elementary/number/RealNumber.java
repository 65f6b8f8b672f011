package fork.lib.math.algebra.elementary.number;

import java.text.DecimalFormat;

public class RealNumber{
	
	/**
	 * A whole number is written without ".0", any other through df.
	 */
	public static String intOrDoubleToString(double v,DecimalFormat df){
		if(v==Math.rint(v) && !Double.isInfinite(v)){
			return Long.toString((long)v);
		}
		return df.format(v);
	}
	
}
