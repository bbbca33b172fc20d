package tw.com.renritia.sdk.scanner

interface ScannerResultListener {
    /**
     * Receives the lights of one scanned frame.
     */
    fun onScannerResult(lightIDs: List<LightID>)
}
