package ad.banner

import org.json.JSONObject

/**
 * TrackingEvent는 트래킹 이벤트 정보를 구조체로 정의
 * @property {String} txId Tracking Event ID
 * @property {String} creative Creative ID
 * @property {long} startTime Start Time
 * @property {long} endTime End Time
 * @property {int} closeTime Close Time
 * @property {String} campaignId Campaign ID
 */
class TrackingEvent(
    val txId: String,
    val creative: String,
    val startTime: Long,
    val endTime: Long,
    val closeTime: Int,
    val campaignId: String
) {
    /**
     * Empty strings and zero times, used where no event data exists.
     */
    constructor(): this("", "", 0L, 0L, 0, "")

    /**
     * Compares all six fields, so two events are equal only when every field matches; hashCode
     * uses the same fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackingEvent) return false

        if (txId != other.txId) return false
        if (creative != other.creative) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (closeTime != other.closeTime) return false
        if (campaignId != other.campaignId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = txId.hashCode()
        result = 31 * result + creative.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        // closeTime is already an Int, so it is added directly without hashCode().
        result = 31 * result + closeTime
        result = 31 * result + campaignId.hashCode()
        return result
    }

    /**
     * Gives a JSON object string with one key per field, e.g. {"txId":"a","creative":"b",...}, not
     * a readable summary.
     */
    override fun toString(): String {
        val json = JSONObject()
        json.put("txId", txId)
        json.put("creative", creative)
        json.put("startTime", startTime)
        json.put("endTime", endTime)
        json.put("closeTime", closeTime)
        json.put("campaignId", campaignId)
        return json.toString()
    }
}
