package net.solnoto.core.common_ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.webview.listeners.WebViewClickListener
import app.webview.listeners.WebViewInsetsListener
import free.solnoto.net.R

/** Shows a web page, or a piece of HTML such as an ad's, full screen with a close button. */
class ZWebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.web_view_root), WebViewInsetsListener())
        findViewById<View>(R.id.web_view_close)!!.setOnClickListener(WebViewClickListener(this))
        val webView = findViewById<WebView>(R.id.web_view)!!
        webView.webViewClient = WebViewClient()
        val content = intent.getStringExtra(EXTRA_CONTENT).orEmpty()
        if (content.startsWith("http://") || content.startsWith("https://")) {
            webView.loadUrl(content)
        } else {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        }
    }

    companion object {
        private const val EXTRA_CONTENT = "content"

        /** Opens [content]: a page's address or HTML. */
        fun start(context: Context, content: String?) {
            context.startActivity(Intent(context, ZWebViewActivity::class.java).putExtra(EXTRA_CONTENT, content))
        }

        /** The close button's click. */
        @JvmStatic
        fun handleClick(activity: ZWebViewActivity, view: View) {
            activity.finish()
        }

        /** Pads the screen by the system bars. */
        @JvmStatic
        fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            return WindowInsetsCompat.CONSUMED
        }
    }
}
