/*
 * Groups fixed strings and numbers into nested singleton objects: key names, server endpoints,
 * model file names, status codes, log text, format patterns and per-device values. Other code
 * reads these members directly. Members declared var can be reassigned at runtime, and later reads
 * then see the new value. Members declared const val cannot change.
 */
package tw.com.renritia.sdk.algo.configuration

object Constant {
    const val PLATFORM = "android"

    object MetaData {
        var QUICMO_KEY = "QUICMO_KEY"

        @JvmField
        var QUICMO_SECRET = "QUICMO_SECRET"
    }

    object SPKey {
        const val SDK_INIT_DATE = "SDK_INIT_DATE"
        const val MANUAL_CAPTURE_SIZE = "Manual_CAPTURE_SIZE"
        const val AUTO_CAPTURE_SIZE = "AUTO_CAPTURE_SIZE"

        var LID_LIST_UPDATE_TIME = "LID_LIST_UPDATE_TIME"

        @JvmField
        var LID_LIST = "LID_LIST"

        @JvmField
        var CAMERA_INTRINSICS = "CAMERA_INTRINSICS"
    }

    object Address {
        const val CONFIG_FILE_PATH = "WH_CONFIG"
    }

    object DNS_DEFAULT {
        /**
         * Copied from GRPC.BASE_URL once, when DNS_DEFAULT is first used. Reassigning either value
         * afterwards does not change the other.
         */
        var DEFAULT_DNS1 = GRPC.BASE_URL

        var defaultDns2 = "https://a1.service-discovery.example/"

        var defaultDns3 = "https://a2.service-discovery.example/"

        var defaultDns4 = "https://a3.service-discovery.example/"

        var defaultDns5 = "https://a4.service-discovery.example/"

        var defaultDns6 = "https://a5.service-discovery.example/"
    }

    object GRPC {
        var S_TOKEN_METHOD = "/jwt?username="

        var BASE_URL = "d.vendor.example"

        var DEFAULT_DNS1 = "8.8.8.8"

        var DEFAULT_DNS2 = "114.114.114.114"

        @JvmField
        var PORT = 443

        const val CA = "lig.pem"

        /**
         * Only activeServer belongs to an instance, so reading it needs Key(). The companion
         * members are read as GRPC.Key.DEVICEUUID and so on.
         */
        class Key {
            val activeServer = "activeServer"

            companion object {
                val DEVICEUUID = "deviceUuid"

                val DEVICEIMEI = "deviceImei"

                val DEVICEIMSI = "deviceImsi"

                val DEVICEIDFA = "deviceIdfa"

                val DEVICEIDFV = "deviceIdfv"

                val DEVICEMODEL = "deviceModel"

                var OSVERSION = "osVersion"

                var APPID = "appId"

                var APPVERSION = "appVersion"

                var PLATFORM = "platform"

                var LIDKEY = "lidKey"

                var LIDSECRET = "lidSecret"

                var LIDSINGNATURE = "lidSingnature"

                var LIDVERSION = "lidVersion"

                var LIDNONCE = "lidNonce"

                var APPUSERID = "appUserId"

                var LID_LOGS_VERSION = "lid-logs-version"

                var USER_LOGS_VERSION = "user-logs-version"

                var LOGS_LEVEL = "logs-level"

                var DNSLIST = "dnsList"

                var LOGS = "logs"
            }
        }

        /**
         * Private to GRPC and instance-based, so these path strings are reachable only from code
         * inside GRPC, after creating a Method.
         */
        private class Method {
            var DNS = "lid-dns-manager"
            var LOG_LEVEL = "lid-logs/logs-level"
            var LOG_UPLOAD = "lid-logs/user-logs-version"
            var LOG_SDK_UPLOAD = "lid-logs/lid-logs-version"
        }
    }

    object MTCNN {
        /**
         * val fixes only the array reference, so any caller can still replace elements. Each of
         * pnet and rnet appears once as a .param.bin name and once as a .bin name.
         */
        @JvmField
        val CONFIG_FILES = arrayOf(
            "pnet.param.bin",
            "pnet.bin",
            "rnet.param.bin",
            "rnet.bin",
        )
    }

    /**
     * Standard HTTP status codes: 200 OK, 304 Not Modified, 404 Not Found.
     */
    object HttpCode {
        const val OK = 200
        const val NO_MODIFIED = 304
        const val NOT_FOUNT = 404
    }

    object Message {
        const val WHNETWORK_IS_OK = "whnetwork is ok"
        const val WHNETWORK_IS_NOT_OK = "whnetwork is not ok"
        const val CAMERA2CONFIG = "camera2config"
        const val CAMERA1CONFIG = "camera1config"
        const val DECODERET_IS_NULL = "grpc onNext DecodeRet is null."
        const val SCANRESULT_CACHE_IS_FULL =
            "ScanResult cant upload & ScanResult cache is full..."

        const val UPLOAD_SCAN_RESULT = "upload scan result by item >"

        const val UPLOAD_SCAN_RESULT_MEM = "upload scan result by mem >"

        const val REQUEST_NO_RESPONSE =
            "detect success,but Continuous Request NoResponse size >=10"
        const val REQUEST_NO_RESPONSE_2 =
            "grpc detect success,ContinuousRequestNoResponse++"
        const val REDIRECT_DNS_INVALID_PROPERTY = "redirect dns invalid property..."
    }

    /**
     * Positional patterns for String.format, where \$ keeps Kotlin from reading the dollar sign as
     * a template. Example: String.format(FUNC_START, 1, 1000L, "init") gives "statistics:type=1
     * timestamp=1000 call sdk interface: -[init] IN". A non-integer passed for %d throws
     * IllegalFormatConversionException.
     */
    object Format {
        const val FUNC_START = "statistics:type=%1\$d timestamp=%2\$d call sdk interface: -[%3\$s] IN"
        const val FUNC_STOP = "statistics:type=%1\$d timestamp=%2\$d call sdk interface: -[%3\$s] OUT"
        const val DECODE_REQUEST = "statistics: net decode request index=%1\$d inner index=%2\$d"
    }

    object Debug {
        const val CAPTURE_CACHE_PATH = "WH_CAPTURE"
    }

    object FileName {
        const val PARAMETERS = "parameters"
    }

    object Detect {
        const val START_DETECT = 16
        const val STOP_DETECT = 0
        const val MAX_INNER_INTERVAL = 5
    }

    object LOG_KEY {
        const val ERROR_TYPE = "ERROR_TYPE"

        const val ERROR_DESC = "ERROR_DESC"

        const val RECORD_DATE = "RECORD_DATE"

        const val LATITUDE = "LATITUDE"

        const val LONGITUDE = "LONGITUDE"

        const val LOG_MODEL = "LOG_MODEL"
    }

    object Brand {
        const val OPPOR11 = "OPPO_OPPO R11"
    }

    object Devices {
        /**
         * Mutable HashMap shared by every caller, and get() on an unlisted key returns null. Keys
         * join two parts with an underscore, as Brand.OPPOR11 does.
         */
        @JvmField
        val DEFAULT_MAP = HashMap<String, Int>().apply {
            put("HONOR_OXF-AN10", 24)
            put("HUAWEI_SEA-AL10", 24)
            put("HONOR_YAL-AL00", 24)
            put("HUAWEI_BRQ-AN00", 24)
            put("HUAWEI_ANG-AN00", 24)
        }
    }
}
