/*
 * Builds a properties file that maps each area code to its name path, such as
 * province|city|county. It reads a GB18030 text file from the classpath and writes
 * area.code.properties to the working directory.
 */
package net.cyvilix.commons.cnnid;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * 将地区代码文本中的地区代码转换成带上级地区的名称，例如“省|市”、“省|市|区县”，
 * 并保存为属性文件
 */
public class AreaCode {
	public static void main(String[] args) throws Exception {
		Properties props = new Properties();
		BufferedReader reader = new BufferedReader(new InputStreamReader(Thread.currentThread().getContextClassLoader().getResourceAsStream("net/cyvilix/commons/cnnid/area.txt"), "GB18030"));
		String line = null;
		String[] levels = new String[]{"", "", "", "", ""};
		StringBuffer sb = new StringBuffer();
		while ((line = reader.readLine()) != null) {
			line = line.trim();
			if (line.length() == 0) {
				continue;
			}
			sb.setLength(0);
			// 全角空格的个数表示地区的层级
			int depth = line.replaceAll("[^\\u3000]", "").length();
			levels[depth -1] = line.substring(line.lastIndexOf("\u3000") + 1);
			// Example: a line with two spaces sets levels[1] to its name and yields
			// levels[0]|name; any stale deeper levels are not read.
			for (int i = 0; i < depth; i++) {
				sb.append(levels[i]);
				if (i + 1 < depth) {
					sb.append("|");
				}
			}
			props.put(line.substring(0, line.indexOf("\u3000")), sb.toString());
		}
		FileOutputStream output=new FileOutputStream("area.code.properties");
	    props.store(output,"");
	    output.flush();
	    output.close();
	}
}
