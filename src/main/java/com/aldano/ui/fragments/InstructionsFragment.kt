/*
 * Shows remotely configured instruction HTML in a video-capable web view, or a button in its place
 * for locked users. The binding inflated in onCreateView feeds all later view work. onViewCreated
 * loads the HTML as base64 data and links a chrome client whose fullscreen callback toggles window
 * flags. It also wires the button to either open the billing dialog or recheck the lock.
 */
package com.aldano.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.Keep
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.aldano.ui.activities.QuickGuideActivity
import view.binding.VideoWebBinding
import app.setup.PreferencesManager
import app.setup.RemoteConfigManager
import app.setup.UrlOpeningWebViewClient
import app.ui.BillingActivity

@Keep
class InstructionsFragment : Fragment() {

    /**
     * Set in onCreateView; the binding getter throws a null pointer exception if it is read before
     * that.
     */
    private var _binding: VideoWebBinding? = null
    private val binding get() = _binding!!

    /**
     * Shows exactly one of the scroll view and the button, reading the lock state fresh on each
     * call.
     */
    private fun checkLockedApp() {
        if (PreferencesManager.INSTANCE.isUserLocked(requireContext())) {
            binding.scrollView.isGone = true
            binding.button.isVisible = true
        } else {
            binding.scrollView.isVisible = true
            binding.button.isGone = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VideoWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textView.setOnClickListener {
            activity?.startActivity(Intent(activity, QuickGuideActivity::class.java))
        }

        val data = RemoteConfigManager.INSTANCE.getInstructions()
        // Turns each two-character backslash-n sequence in the remote text into a real newline
        // character.
        val updatedDescription = data.replace("\\n", "\n")

        val webChromeClient = VideoChromeClient(
            binding.contentLayout,
            binding.containerLayout,
            binding.videoWebView
        )
        // Set or clear the fullscreen and keep-screen-on window flags
        webChromeClient.setFullscreenListener {
            if (it) {
                val attrs = activity?.window?.attributes
                // Copies the current attributes, ORs in both flags, and assigns them back so the
                // window applies the change.
                attrs!!.flags = attrs.flags or
                        (WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                activity?.window?.attributes = attrs
            } else {
                val attrs = activity?.window?.attributes
                // ANDing with the inverted mask clears just these two bits and keeps every other
                // window flag.
                attrs!!.flags = attrs.flags and
                        (WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON).inv()
                activity?.window?.attributes = attrs
            }
        }
        binding.videoWebView.webChromeClient = webChromeClient

        binding.videoWebView.webViewClient = UrlOpeningWebViewClient()

        with(binding.videoWebView.settings) {
            // Lets scripts in the loaded instructions HTML run.
            javaScriptEnabled = true
        }
        // Base64, as loadData reads any other data as percent-encoded, where "%" and "#" break it.
        binding.videoWebView.loadData(Base64.encodeToString(updatedDescription.toByteArray(), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")

        checkLockedApp()

        // A still-locked user gets the dialog. Otherwise the view just refreshes its visibility.
        // The cast throws if the host is not a BillingActivity.
        binding.button.setOnClickListener {
            if (PreferencesManager.INSTANCE.isUserLocked(requireContext())) {
                (activity as BillingActivity).showDialog()
            } else {
                // The lock is already lifted, so the content replaces the button.
                checkLockedApp()
            }
        }
    }
}
