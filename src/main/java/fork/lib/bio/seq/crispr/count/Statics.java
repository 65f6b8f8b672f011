package fork.lib.bio.seq.crispr.count;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.util.DefaultInstantiatorStrategy;

import org.objenesis.strategy.StdInstantiatorStrategy;

public class Statics{
	
	/**
	 * Classes need no registration, and those without a no-argument constructor (Index, GRNA)
	 * are made through Objenesis.
	 */
	public static final Kryo kryo=new Kryo();
	
	static{
		kryo.setRegistrationRequired(false);
		kryo.setInstantiatorStrategy(new DefaultInstantiatorStrategy(new StdInstantiatorStrategy()));
	}
	
}
