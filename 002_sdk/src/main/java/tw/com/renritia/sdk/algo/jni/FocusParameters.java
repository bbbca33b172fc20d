package tw.com.renritia.sdk.algo.jni;

/**
 * adjust_state_index and adjust_cmd_index store the states as ints, not as enum values, and
 * nothing here checks their range. Focus values are in 1/meter, so 2.0 means a distance of 0.5 m.
 */
public class FocusParameters {
    /** focus adjust state id */
    public enum FOCUS_ADJUST_STATE {
        /**
         * image can use for QrCodeDetect()
         */
        FOCUS_ADJUST_IMAGE_OK,

        /**
         * image for QrCodeDetect(), return focus value great
         */
        FOCUS_ADJUST_IMAGE_ERROR,

        /**
         * image for QrCodeDetect(), return focus value error which maybe try more times
         */
        FOCUS_ADJUST_IMAGE_MORE,

        /**
         * status that set camera focus rules
         */
        FOCUS_ADJUSTING,

        /**
         * analysis status complete
         */
        FOCUS_ADJUSTED
    }

    /** focus command to caller */
    public enum FOCUS_ADJUST_CMD {
        /**
         * cmd adjust or judge Image
         */
        FOCUS_ADJUST_IMAGE,

        /**
         * cmd adjust state to |adjust_focus_value|, using for caller calc moving distance.
         */
        FOCUS_ADJUST_ALG,

        /**
         * cmd no action
         */
        FOCUS_ADJUST_NULL
    }

    /**
     * management if call QrCodeDetect()
     */
    public int adjust_state_index;

    /**
     * QRCode image return  focus value unit : 1/meter
     */
    public float image_focus_value;

    /**
     * adjust state focus value unit : 1/meter
     */
    public float adjust_focus_value;

    /**
     * alg command to set or judge focus
     */
    public int adjust_cmd_index;
}
