package io.adrop.ads.interstitial

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.widget.FrameLayout
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.callback.BackInvokeDispatcher
import com.syrorel.shakeit.core.consent.applyWindowDecorFlag
import ad.banner.ConcurrentMapHolder
import ad.banner.WebViewLoader
import io.adrop.ads.R
import java.lang.ref.WeakReference

/**
 * 전면광고 전용 Activity
 * 
 * 전면 광고가 전체 화면으로 표시되는 독립된 Activity입니다.
 * 
 * 주요 기능:
 * - 화면 회전 처리
 * - 뒤로가기 제한 (표시 후 30초 이내)
 * - 광고 이벤트를 ResultReceiver로 전달
 */
internal class AdropInterstitialAdActivity : AppCompatActivity() {

    private var containerView: FrameLayout? = null  // 광고가 표시될 컨테이너
    var resultReceiver: ResultReceiver? = null  // 광고 이벤트를 전달받을 ResultReceiver
    internal var transactionId: String = ""  // 광고 트랜잭션 ID
    var finishRequested = false  // Activity 종료 요청 플래그
    private var backCallback: BackInvokeDispatcher? = null  // 뒤로가기 콜백

    /**
     * 광고 이벤트를 메인 앱으로 전송
     * 
     * ResultReceiver를 통해 광고 상태 변화를 알립니다.
     * 
     * @param action 전송할 액션 코드
     */
    fun sendAction(action: Int) {
        // Every event uses result code 1002, and the specific action is carried in the bundle.
        resultReceiver?.send(1002, Bundle().apply {
            putInt("Adrop_Interstitial_Action", action)
        })
    }

    /**
     * Activity 초기화
     * 
     * 1. 화면 방향 설정
     * 2. UI 레이아웃 설정
     * 3. ResultReceiver 연결
     * 4. Activity 등록
     * 5. 뒤로가기 처리 설정
     */
    private fun initialize(savedInstanceState: Bundle?) {
        // 화면 방향 설정 (가로/세로 모드 자동 감지)
        requestedOrientation = when (resources.configuration.orientation) {
            // The orientation is locked to whatever it is at launch, so later rotation does not
            // change the layout. Any value other than landscape is treated as portrait.
            Configuration.ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT  // 세로 모드
            Configuration.ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE  // 가로 모드
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        
        // 레이아웃 설정
        setContentView(R.layout.activity_interstitial)
        containerView = findViewById(R.id.interstitial_container)
        applyWindowDecorFlag(window, false)  // 상태바 텍스트 색상 설정
        
        // 윈도우 인셋 처리 (상태바, 네비게이션바 영역 조정)
        containerView?.let { cv ->
            ViewCompat.setOnApplyWindowInsetsListener(cv) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Padding the container by the system bar insets keeps the ad out from under the
                // status and navigation bars.
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }

        // Intent에서 전달된 데이터 추출
        resultReceiver = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "interstitial_result_receiver",
                ResultReceiver::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<ResultReceiver>("interstitial_result_receiver")
        }
        val extras = intent.extras
        if (extras != null) {
            val unitId = extras.getString("interstitial_unit_id")
            transactionId = extras.getString("interstitial_tx_id") ?: ""
        }

        // 광고가 로드되지 않았으면 초기화 실패로 처리 (onCreate에서 에러 전송 후 종료); 로드된 광고의 웹뷰를 컨테이너에 붙임
        // Any exception thrown here is caught in onCreate, which sends action 2004 and finishes;
        // this throw is how a transaction id with no loaded ad turns into that failure path.
        val adView = WebViewLoader.getWebView(transactionId) ?: throw ClassCastException()
        containerView?.addView(adView)

        // 트랜잭션 ID로 Activity를 등록
        ConcurrentMapHolder.cache.put(transactionId, WeakReference(this))
        
        // Android 13(API 33) 이상에서 뒤로가기 처리를 위한 콜백 등록
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // This callback is kept in a field so onDestroy can unregister the same instance.
            backCallback = BackInvokeDispatcher(this, 4)
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                /* priority = */ OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                /* callback = */ backCallback!!
            )
        }

        // 최초 생성 시에만 이벤트 전송 (화면 전환 시 중복 방지)
        if (savedInstanceState == null) {
            // Sent only when there is no saved state, so recreation after rotation does not repeat
            // these events or reset the stored timestamps.
            sendAction(2003)
            sendAction(2000)

            // SharedPreferences 초기화 (시간값 제거)
            getPreferences(MODE_PRIVATE).edit().apply {
                remove("interstitial_activity_foreground")
                remove("interstitial_activity_background")
                commit()
            }
        }
    }

    /**
     * 뒤로가기 버튼 처리
     * 
     * 광고가 있고 표시된 지 30초가 지나지 않았거나, 이미 종료 요청된 경우 뒤로가기를 무시합니다.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // 2005 is sent on every back press, including ones that are then ignored.
        sendAction(2005)
        
        // 현재 광고 가져오기
        val webView = WebViewLoader.getWebView(transactionId)
        
        // 광고 표시 후 경과 시간 확인
        val currentTime = System.currentTimeMillis()
        val initializedTime = getPreferences(MODE_PRIVATE).getLong(
            "interstitial_activity_foreground",
            currentTime
        )
        
        // 30초 이내이고 광고가 있거나, 이미 종료 요청된 경우 뒤로가기 방지
        if (currentTime - initializedTime < 30000L && webView != null || finishRequested) {
            return
        }

        // 광고 종료 처리
        finishRequested = true
        sendAction(2002)
        finish()
        WebViewLoader.logLoad(transactionId)
    }

    /**
     * Activity 생성 시 호출
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            initialize(savedInstanceState)
        } catch (exception: Exception) {
            sendAction(2004)
            finish()
        }
    }

    /**
     * Activity 종료 시 호출
     * 
     * 광고 종료 처리 및 리소스 정리를 수행합니다.
     */
    override fun onDestroy() {
        super.onDestroy()
        
        // 뒤로가기 콜백 해제 (Android 13 이상)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backCallback?.let { callback ->
                onBackInvokedDispatcher.unregisterOnBackInvokedCallback(callback)
            }
        }

        // 아직 종료되지 않았다면 닫기 이벤트 전송
        if (!finishRequested && !isChangingConfigurations) {
            // Covers exits that skip onBackPressed, such as a system finish, so the close event
            // 2002 is still sent exactly once.
            finishRequested = true
            sendAction(2002)
            WebViewLoader.logLoad(transactionId)
        }

        // 등록 해제 및 리소스 정리
        ConcurrentMapHolder.cache.remove(transactionId)
        resultReceiver = null
        containerView?.removeAllViews()
    }

    /**
     * Activity 일시정지 시 호출
     * 
     * 백그라운드 진입 시간 기록
     */
    override fun onPause() {
        super.onPause()
        // commit writes synchronously, so the pause time is saved before onResume reads it.
        getPreferences(MODE_PRIVATE).edit().apply {
            putLong("interstitial_activity_background", System.currentTimeMillis())
            commit()
        }
    }

    /**
     * Activity 재개 시 호출
     * 
     * 시청 시작 시간 조정 (백그라운드 시간 제외)
     */
    override fun onResume() {
        super.onResume()
        
        // 현재 시간
        val resumeTimestamp = System.currentTimeMillis()
        
        // 광고 시작 시간 및 백그라운드 진입 시간 불러오기
        val initTimestamp = getPreferences(MODE_PRIVATE).getLong(
            "interstitial_activity_foreground",
            0
        )
        // When no pause was recorded, this is 0 and the computed start is shifted by
        // -initTimestamp.
        val backgroundTimestamp = getPreferences(MODE_PRIVATE).getLong(
            "interstitial_activity_background",
            0
        )
        
        // 백그라운드에 있던 시간을 제외하도록 시작 시간을 다시 계산
        val computedForegroundTimestamp = resumeTimestamp - (backgroundTimestamp - initTimestamp)
        
        // 계산된 시작 시간 저장 및 백그라운드 시간 삭제
        getPreferences(MODE_PRIVATE).edit().apply {
            putLong(
                "interstitial_activity_foreground",
                computedForegroundTimestamp
            )
            remove("interstitial_activity_background")
            commit()
        }
    }

    companion object {
        @JvmField
        val DEFAULT: Int = 0
    }
}
