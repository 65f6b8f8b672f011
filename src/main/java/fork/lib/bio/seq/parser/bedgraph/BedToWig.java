/*
 * Sums overlapping valued regions per chromosome and writes the resulting coverage as chromosome,
 * start, end and value lines. writeToFile sorts chromosomes and boundaries, runs a prefix sum over
 * each chromosome's changes and prints each span with a nonzero sum. It reads map without clearing
 * it.
 */
package fork.lib.bio.seq.parser.bedgraph;

import fork.lib.base.file.FileName;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.zip.GZIPOutputStream;

public class BedToWig {
	/**
	 * Maps chromosome name to boundary position to the net change in value at that position.
	 */
	protected HashMap<String, HashMap<Integer, BigDecimal>> map = new HashMap<>();
	/**
	 * Difference encoding: +v at low and -v at high, so overlaps add up. For example, [10,20) with
	 * 2 and [15,30) with 3 print as 10-15 2, 15-20 5 and 20-30 3. Values are summed as decimals, so
	 * the sum returns to exactly 0 after the last region.
	 */
	public void addRegion(String chr, int low, int high, double v) {
		if (!map.containsKey(chr)) {
			map.put(chr, new  HashMap<>());
		}
		HashMap<Integer, BigDecimal> m = map.get(chr);
		if (!m.containsKey(low)) {
			m.put(low, BigDecimal.ZERO);
		}
		m.put(low, m.get(low).add(BigDecimal.valueOf(v)));
		if (!m.containsKey(high)) {
			m.put(high, BigDecimal.ZERO);
		}
		m.put(high, m.get(high).subtract(BigDecimal.valueOf(v)));
	}
	public void writeToFile(String out) throws Exception {
		new File(out).getAbsoluteFile().getParentFile().mkdirs();
		// 初化化writer
		Writer bw ;
		if(FileName.extension(out).equals("gz") || FileName.extension(out).equals("gzip")){
		    bw = new OutputStreamWriter(
					new GZIPOutputStream(new FileOutputStream(out)),"UTF-8");
		}else {
			bw = new BufferedWriter(new FileWriter(out));
		}
		// 染色体排序
		ArrayList<String> chrs = new ArrayList<String>();
		chrs.addAll(map.keySet());
		// Plain String order, so "chr10" sorts before "chr2".
		Collections.sort(chrs);
		// 输出
		for (String chr: chrs) {
			HashMap<Integer, BigDecimal> m = map.get(chr);
			ArrayList<Integer> ps = new ArrayList<Integer>();
			ps.addAll(m.keySet());
			Collections.sort(ps);
			// 逐点计算
			BigDecimal v = BigDecimal.ZERO;
			// The -1 never reaches the output, because the running sum is zero before the first
			// position.
			int pp = -1;
			for (Integer p : ps) {//没有列出来的为0
				if (v.signum() != 0) {
					double d = v.doubleValue();
					// Whole values print without a decimal point, so 5.0 gives "5" while 2.5 stays
					// "2.5".
					String vstr = (int)d == d ? 
							Integer.toString((int)d):
							Double.toString(d);
					bw.write(chr + "\t" + pp + "\t" + p + "\t" +
							vstr + "\n");
				}
				// The change at p is added after writing, so the span [pp, p) uses the sum in
				// force before p.
				v = v.add(m.get(p));
				pp = p;
			}
		}
		bw.close();
	}
	public static void main(String[] args) throws Exception {
	}
}
