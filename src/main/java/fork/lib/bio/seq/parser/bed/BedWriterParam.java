/*
 * Options read by BedWriter: which extra columns to add, score formatting (at most four decimals)
 * and header lines.
 */
package fork.lib.bio.seq.parser.bed;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BedWriterParam {
	// 输出文件内容
	public boolean ifDirectional=true;
	public boolean ifExpanded=false;//是否输出bed文件的第六列及之后，把GR.attr().toString()写入文件。!!!可能造成兼容性问题
	public DecimalFormat df = new DecimalFormat("#.####");
	// 文件
	public boolean ifgzip=false;
	// 文件头
	public ArrayList<String> head = new ArrayList<String>();
}
