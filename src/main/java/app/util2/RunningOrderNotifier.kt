/*
 * Speaks order texts with the platform TextToSpeech. speak sends text to the engine at once, or
 * parks it in waiting until init's callback reports success and replays it in order. addWord fills
 * a separate queue that a main-thread Runnable drains, one item per interval, through speak.
 * Interruptibility takes two steps: setInterruptible marks the next text, and say promotes that
 * mark once the text starts. release shuts the engine down and clears state, so init is needed
 * before speaking again.
 */
package app.util2

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * 订单语音播报（系统 TextToSpeech）：引擎就绪前的文本排队，就绪后依次播报；
 * 新文本打断可打断的当前播报，不可打断的播报之后排在引擎队列里。
 * 订单语音队列（addWord）每隔 interval 毫秒播报一条，播出即出队
 */
class RunningOrderNotifier {
    private var tts: TextToSpeech? = null
    /**
     * If the engine reports failure, ready stays false and speak keeps adding to waiting until
     * stop or release clears it.
     */
    private var ready = false
    private val waiting = ArrayList<String>()
    /** 当前播报可否被下一条打断 */
    private var interruptible = true
    /** 下一条播报可否被打断 */
    private var nextInterruptible = true

    /** 订单语音队列及其播报间隔 */
    private val words = ArrayList<String>()
    private var interval = 0L
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Speaks the head item and reschedules only while items remain. With an interval of 3000 and
     * three words, they play at 0, 3 s and 6 s.
     */
    private val nextWord = object : Runnable {
        override fun run() {
            if (words.isEmpty()) return
            speak(words.removeAt(0))
            if (words.isNotEmpty()) handler.postDelayed(this, interval)
        }
    }

    fun init(app: Application) {
        // ready is set only inside this callback, which the engine invokes after construction
        // returns.
        tts = TextToSpeech(app) { status ->
            ready = status == TextToSpeech.SUCCESS
            if (ready) {
                tts?.language = Locale.CHINA
                val texts = ArrayList(waiting)
                waiting.clear()
                // Replays with QUEUE_ADD, so parked texts play in arrival order without flushing
                // each other.
                texts.forEach { say(it, TextToSpeech.QUEUE_ADD) }
            }
        }
    }

    fun speak(text: String) {
        val engine = tts
        if (engine == null || !ready) {
            waiting.add(text)
            return
        }
        // FLUSH cuts the current text when it is interruptible or nothing is playing. Otherwise
        // ADD queues behind it. After setInterruptible(false) and speak(A), a speak(B) while A
        // plays is queued.
        say(text, if (interruptible || !engine.isSpeaking) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD)
    }

    /** Speaks [text] in [mode]; the next text's interruptibility becomes the current one. */
    private fun say(text: String, mode: Int) {
        // The text itself serves as the utterance id.
        tts?.speak(text, mode, null, text)
        // The flag now describes the text just started, and the next one defaults back to
        // interruptible.
        interruptible = nextInterruptible
        nextInterruptible = true
    }

    /**
     * Clears only texts waiting for the engine. The words queue and any scheduled Runnable
     * continue.
     */
    fun stop() {
        waiting.clear()
        tts?.stop()
    }

    /** 播报订单取消的原因 */
    fun CallBackReceiverCancel(reason: String) = speak(reason)

    /** 结束提醒的播报：[keepSpeaking] 为 false 时立即停下 */
    fun finish(keepSpeaking: Boolean) {
        if (!keepSpeaking) stop()
    }

    /** 结束提醒的播报，改播 [message]（如订单已取消） */
    fun finish(message: String) {
        stop()
        speak(message)
    }

    fun setInterruptible(b: Boolean) {
        nextInterruptible = b
    }

    fun setActive(b: Boolean) = setInterruptible(b)

    fun isSpeaking(): Boolean = tts?.isSpeaking == true

    /** 等待引擎就绪的文本 */
    fun speechQueue(): List<String> = waiting

    fun initialize(app: Application) = init(app)

    fun isPlaying(): Boolean = isSpeaking()

    /** 尚未播报的订单语音 */
    fun wordList(): MutableList<String> = words

    fun setInterval(millis: Long) {
        interval = millis
    }

    /** 订单语音入队；队列原为空时立即播报 */
    fun addWord(word: String) {
        words.add(word)
        // Only the change from empty to one item posts the Runnable, with no interval gap. A
        // nonempty queue is already rescheduling itself.
        if (words.size == 1) {
            handler.removeCallbacks(nextWord)
            handler.post(nextWord)
        }
    }

    /** 停止播报并释放引擎 */
    fun release() {
        // Cancels the pending Runnable before clearing, so no queued word is spoken after release.
        handler.removeCallbacks(nextWord)
        words.clear()
        stop()
        tts?.shutdown()
        tts = null
        ready = false
    }
}
