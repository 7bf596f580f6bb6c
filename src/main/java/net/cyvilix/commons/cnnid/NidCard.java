/*
 * Checks 18-digit mainland ID numbers against their weighted check digit and, for valid ones,
 * derives the area name, birth date and sex. A static block loads the code-to-name table from the
 * classpath. The constructor runs checkValid and fills the getters' fields only when it passes, so
 * they stay null otherwise.
 */
package net.cyvilix.commons.cnnid;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * <h1>中国大陆身份证18位校验类</h1>
 */
public class NidCard {
	private static String config = "net/cyvilix/commons/cnnid/area.code.properties";
	private static Properties areacode=new Properties();
	
	static {
		// If the resource is missing, load receives null and throws; the stack trace is printed,
		// the table stays empty, and every area falls back to the default name.
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(config)) {
			areacode.load(in);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/** 前17位的加权因子，该因子是固定的，因此可以用作常量使用 */
    public final static int[] sum = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    
    /** 11位校验位（18位最后一位）的可能值 */
    public final static char[] check = {'1',
    									'0',
    									'X',
    									'9',
    									'8',
    									'7',
    									'6',
    									'5',
    									'4',
    									'3',
    									'2'};
    
    /**
     * 检查中国大陆的身份证18位号码
     * @param nid 18位身份证号码字符串
     * @return 是否为合法的身份证号码
     */
    public static boolean checkValid(String nid){
    	if (nid == null || !nid.matches("^\\d{17}[\\dxX]$")) return false;
    	nid = nid.toUpperCase();
    	int count = 0;
    	for(int i=0;i<17;i++){
    		count += sum[i] * (nid.charAt(i) - '0');
    	}
    	// The remainder from 0 to 10 indexes check; for example, 0 gives '1' and 2 gives 'X', and
    	// the uppercasing above lets a lowercase x match.
    	count %= 11;
    	if (check[count] == nid.charAt(17)) {
			return true;
		}
		return false;
    }
    
    private boolean valid;
    
    private String area;
    
    private Date birthdate;
    
    private String birthday;
    
    private String sex;
    
    /**
     * 根据中国大陆的身份证数字构造验证类
     * @param nid 18位身份证号码的数字字符串
     */
    public NidCard(String nid){
    	this.valid = checkValid(nid);
		if (this.valid) {
			this.area = areacode.getProperty(nid.substring(0,6),"未知区域");
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
				// Strict parsing rejects impossible dates such as month 13; on failure birthdate
				// stays null and birthday holds the unknown-date text.
				format.setLenient(false);
				this.birthdate = format.parse(nid.substring(6, 6 + 8));
				this.birthday = new SimpleDateFormat("yyyy年MM月dd日").format(birthdate);
			} catch (Exception ex) {
				this.birthday = "未知日期";
			}
			// The seventeenth digit decides sex: even means female and odd means male.
			this.sex = ((nid.charAt(16) - '0') % 2 == 0) ? "女" : "男";
		}
    }
    
    public boolean isValid() {
		return valid;
	}
    
    public String getArea() {
		return area;
	}
    
    public String getBirthday() {
		return birthday;
	}
    
    public String getSex() {
		return sex;
	}
    
    
    public static void main(String[] args){
    	final String nid = args.length > 0 ? args[0] : "xxxxxxxxxxxxxxx";
    	final NidCard eID = new NidCard(nid);
    	System.out.println(eID.isValid());  
	    System.out.println(eID.getArea());  
	    System.out.println(eID.getBirthday());  
	    System.out.println(eID.getSex());  
	}
}
