/*
 * Writes the regions of a GenomicRegionsBuilder as BED lines, optionally preceded by "#" header
 * lines from the parameters. Each line starts with the region's toBedFormat text. When
 * par.ifDirectional is set, column3, column4 and column5 add name, score and strand, and with
 * par.ifExpanded set, column6On adds columns taken from the region's attribute. init replaces a
 * null BedWriterParam with defaults, so writeToFile can read its fields directly.
 */
package fork.lib.bio.seq.parser.bed;

import fork.lib.base.file.FileName;
import fork.lib.bio.seq.region.DirectionalGenomicRegion;
import fork.lib.bio.seq.region.GenomicRegion;
import fork.lib.bio.seq.region.builder.GenomicRegionsBuilder;
import fork.lib.math.algebra.elementary.number.RealNumber;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class BedWriter {
	
	protected GenomicRegionsBuilder gb;
	protected BedWriterParam par;
	
	
	public BedWriter(GenomicRegionsBuilder gb, BedWriterParam par) {
		this.gb = gb;
		this.par = par;
		init();
	}
	
	public BedWriter(GenomicRegionsBuilder gb) {
		this(gb, null);
	}
	
	protected void init() {
		if (par == null) {
			par = new BedWriterParam();
		}
	}
	
	public BedWriterParam param() {
		return par;
	}
	
	public void writeToFile(String out) throws Exception {
		writeToFile(new File(out));
	}
	
	public void writeToFile(File out) throws Exception {
		out.getAbsoluteFile().getParentFile().mkdirs();
		// 初始化writer
		BufferedWriter bw;
		// Only the extension picks compression; the plain branch's FileWriter encodes with the
		// platform default charset.
		if (FileName.extension(out).equals("gz")) {
			bw= new BufferedWriter(new OutputStreamWriter(
					new GZIPOutputStream(new FileOutputStream(out)),"UTF-8"));
		} else {
			bw = new BufferedWriter(new FileWriter(out));
		}
		// 输出head，如果有的话
		if (!par.head.isEmpty()) {
			for (String h: par.head) {
				bw.write("#" + h + "\n");
			}
		}
		// 输出内容
		Iterator<GenomicRegion> it = gb.iterator();
		while (it.hasNext()) {
			GenomicRegion gr = it.next();
			bw.write(gr.toBedFormat());
			if (par.ifDirectional) {
				bw.write("\t" + column3(gr));
				bw.write("\t" + column4(gr));
				bw.write("\t" + column5(gr));
				if (par.ifExpanded) {
					String exp = column6On(gr);
					// An attribute that is neither a String nor a List gives "", which adds no
					// column and no trailing tab.
					if (exp != null && !exp.equals("")) {
						bw.write("\t" + exp);
					}
				}
				
			}
			bw.write("\n");
		}
		bw.close();
	}
	
	/**
	 * A non-empty ID becomes the name and a null ID falls back to the UCSC-format text. An empty
	 * ID also falls back, unless the attribute is a BedAttribute, in which case "" is returned.
	 */
	protected String column3(GenomicRegion gr) throws Exception {
		if (gr.getID() != null && !gr.getID().equals("")) {
	    return (gr.getID());
		} else {
			if (gr.attr() != null && gr.attr() instanceof BedAttribute) {
				String ret = gr.getID();
				if (ret==null) return (gr.toUCSCFormat());
				else return (ret);
			} else {
				return (gr.toUCSCFormat());
			}
		}
	}
	
	/**
	 * For a BedAttribute region, a null value or a NumberFormatException while formatting gives
	 * "0", and one thrown by getValue gives null; other regions are formatted with par.df
	 * directly.
	 */
	protected String column4(GenomicRegion gr) throws Exception {
		if (gr.attr() != null && gr.attr() instanceof BedAttribute) {
			try {
				Double b = gr.getValue();
				if (b==null) return ("0");
				else try {
					return RealNumber.intOrDoubleToString(b, par.df);
				}catch (NumberFormatException ne2) {}
				return "0";
			}catch (NumberFormatException ne) {
				return null;
			}
		}
		 return RealNumber.intOrDoubleToString(gr.getValue(), par.df);
	}
	
	protected String column5(GenomicRegion gr) throws Exception {
		if (gr instanceof DirectionalGenomicRegion) {
			return Character.toString(((DirectionalGenomicRegion)gr).strand());
		} else {
			return ".";
		}
	}
	
	/**
	 * A List becomes its elements' toString values separated by tabs; a null attribute or any
	 * other type gives "".
	 */
	protected String column6On(GenomicRegion gr) throws Exception{
		Object o = gr.attr();
	    if(o instanceof String){	
	        return o.toString();
	    }else if(o instanceof List){
	    	StringBuilder sb=new StringBuilder();
	        List ol = (List) o;
	        for(int i=0;i<ol.size();i++){
	            sb.append(ol.get(i).toString());
	            if(i != ol.size()-1)
	                sb.append("\t");
	        }
	        return sb.toString();
	    }
        return "";
	}
	
}
