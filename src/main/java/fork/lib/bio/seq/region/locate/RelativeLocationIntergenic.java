/*
 * Records a target lying between a left and a right gene, either of which may be null.
 */
package fork.lib.bio.seq.region.locate;

import fork.lib.bio.seq.region.Gene;
import fork.lib.bio.seq.region.GenomicRegion;

/**
 * class defining an intergenic genomic interval
 *
 */
public class RelativeLocationIntergenic extends RelativeLocation {
	
	protected Gene left;
	protected Gene right;
	
	public RelativeLocationIntergenic(GenomicRegion tar, Gene left, Gene right) {
		super(tar);
		this.left = left;
		this.right = right;
	}
	
	public Gene left() {
		return this.left;
	}
	public Gene right() {
		return this.right;
	}
	
	@Override
	public String toString() {
		// A null side prints as "null"; otherwise name, distance cast to int, and strand.
		return "Intergenic_" + (this.left == null ? "null" : this.left.name() + "_" + (int) this.tar.distanceFrom(left) + "_" + this.left.toUCSCFormatStrand()) + "_" +
				(this.right == null ? "null" : this.right.name() + "_" + (int) this.tar.distanceFrom(right) + "_" + this.right.toUCSCFormatStrand());
	}

}
