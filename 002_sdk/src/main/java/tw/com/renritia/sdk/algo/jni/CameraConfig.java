package tw.com.renritia.sdk.algo.jni;

/**
 * 描述：算法配置中的相機參數
 */
public class CameraConfig {
	/**
	 * JniUtil.loadConfig passes the value read from the native layer to the engine data provider.
	 */
	public int   width;      ///<输入图像的宽高
	public int   height;
	public long  exposure;   ///<exposureTime暴光时间
	public int   iso;        ///<ISO感光度
	public float focus;      ///<对焦值
}
