package tw.com.renritia.sdk.algo.jni;

/**
 * adjust_state_index stores the state as an int, not as an EXP_ADJUST_STATE value, and nothing
 * here checks its range.
 */
public class ExposureParameters {
    /** auto exposure adjust state id */
    public enum EXP_ADJUST_STATE {
        /**
         * image is too dark/light and  exposure() function complete adjust
         */
        EXPOSURE_ADJUSTING,

        /**
         * image is ordinary, don`t  exposure() function adjust
         */
        EXPOSURE_ADJUSTED
    }

    /**
     * management if use exposure change function. YCbCr image recommended
     */
    public int adjust_state_index;

    /**
     * image exposure value unit: ns
     */
    public float image_exp_value;

    /**
     * adjust status exposure value unit : ns
     */
    public float adjust_exp_value;

}
