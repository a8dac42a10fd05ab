/*
 * Runs a basic calculator screen where the text in resultText is the only state: each keypad
 * button goes through handleButtonClick, which checks that text and then appends the button's own
 * label. Pressing equals copies the entry to expressionText and rewrites it to use only addition,
 * multiplication and division. It then reduces the entry with regexes in two passes,
 * multiplication and division first and then addition, and formats the number for the current
 * locale. Clear resets both views, and backspace trims the entry.
 */
package com.velvadex.tools

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.velvadex.lib_base.bases.BaseViewBindingActivity
import com.velvadex.lib_base.bases.BaseViewModel
import com.velvadex.tools.databinding.ActivityCalculatorBinding
import java.text.NumberFormat
import java.util.Locale
import kotlin.text.Regex

class CalculatorActivity : BaseViewBindingActivity<ActivityCalculatorBinding, BaseViewModel>() {

    companion object {}

    override fun initView(savedInstanceState: Bundle?) {
        immersiveBar()
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        setupClickListeners()
    }

    /**
     * All keypad buttons share one listener, and handleButtonClick tells them apart by comparing
     * the clicked view with the binding's views.
     */
    fun setupClickListeners() {
        binding.btnClear.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnBackspace.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnOperator1.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnOperator2.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnOperator3.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnOperator4.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnEquals.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnSignToggle.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnPercent.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnDigit0.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnDigit1.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnDigit2.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnDigit3.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnDigit4.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnDigit5.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnDigit6.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnDigit7.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnDigit8.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnDigit9.setOnClickListener { v -> handleButtonClick(v) }
        binding.btnDot.setOnClickListener { v -> handleButtonClick(v) }
    }

    /**
     * Clear, backspace and equals act and return; the other cases return early only when the input
     * would be invalid, then fall through to the append step below.
     */
    private fun handleButtonClick(view: View) {
        when (view) {
            binding.btnClear -> {
                binding.expressionText.text = ""
                binding.resultText.text = "0"
                return
            }
            binding.btnBackspace -> {
                deleteLastChar()
                return
            }
            binding.btnEquals -> {
                evaluateExpression()
                return
            }
            binding.btnOperator1, binding.btnOperator2, binding.btnOperator3, binding.btnOperator4 -> {
                if (!canAppendOperator(view as TextView)) return
            }
            binding.btnSignToggle -> if (!hasTrailingDigit()) return
            binding.btnPercent -> if (!endsWithDigit()) return
            // A dot is refused when the number being typed already has one.
            binding.btnDot -> if (".*\\.\\d*".toRegex().matches(binding.resultText.text)) return
            // Any other button (digits) is appended without a check
            else -> {}
        }
        val appendText = (view as TextView).text
        val resultText = binding.resultText.text

        // A lone "0" is replaced rather than extended, so pressing 7 shows "7" and not "07", while
        // a dot is appended to give "0.". This branch skips the scroll that setResultText queues.
        if (isResultEmptyOrZero() && appendText != ".") {
            binding.resultText.text = appendText
        } else {
            setResultText("$resultText$appendText")
        }
    }

    private fun scrollToBottom() {
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

    private fun isResultEmptyOrZero() = "0" == binding.resultText.text || binding.resultText.text.length == 0

    /**
     * An operator is refused after another operator or a dot, so "5+" cannot become "5+×"; on an
     * empty or "0" entry only "-" is accepted, to start a negative number.
     */
    fun canAppendOperator(operatorButton: TextView)
            = !(isResultEmptyOrZero() && operatorButton.text != "-")
            && !".*[-+×÷.]".toRegex().matches(binding.resultText.text.toString())

    /**
     * hasTrailingDigit also refuses a "0" entry, while endsWithDigit only needs a final digit.
     */
    fun hasTrailingDigit() = !isResultEmptyOrZero() && ".*[0-9]$".toRegex().matches(binding.resultText.text)
    fun endsWithDigit() = ".*[0-9]$".toRegex().matches(binding.resultText.text)

    fun setResultText(expression: String) {
        binding.resultText.text = expression
        // Posting the scroll lets it run after the new text is laid out, so it reaches the real
        // bottom.
        binding.scrollView.post {
            scrollToBottom()
        }
    }

    fun deleteLastChar() {
        // A single character is replaced by "0", and a comma is dropped with its digit, so "1,2"
        // becomes "1".
        if (isResultEmptyOrZero()) return
        val length = binding.resultText.text.length
        // A grouping separator is removed together with the digit after it
        binding.resultText.text = when {
            length == 1 -> "0"
            binding.resultText.text[length - 2] == ',' -> binding.resultText.text.subSequence(0, length - 2).toString()
            else -> binding.resultText.text.subSequence(0, length - 1).toString()
        }
    }

    fun evaluateExpression() {
        // An empty or "0" entry is not evaluated, and an entry ending in an operator or dot only
        // shows a toast.
        if (isResultEmptyOrZero()) return
        if ("[-+×÷.]".toRegex().matches(binding.resultText.text.last().toString())) showToast("Expression error!")
        else {
            binding.expressionText.text = "${binding.resultText.text}="
            var mathExpression = binding.resultText.text.toString()
            // Percent becomes a division by 100, subtraction becomes addition of a negative number
            mathExpression = mathExpression.replace("%", "÷100")
            mathExpression = mathExpression.replace("-", "+-")
            mathExpression = mathExpression.replace(",", "")
            // A leading minus turns into "+-", and its "+" would have no left operand, so "-4×2"
            // becomes "+-4×2" and then "-4×2".
            if (mathExpression.startsWith("+")) mathExpression = mathExpression.substring(1, mathExpression.length)
            // For "5-3×2", which is now "5+-3×2", the multiply pass gives "5+-6.0", addition gives
            // "-1.0", and formatResult shows "-1".
            val resultMultiplyDivide = resolveMultiplyDivide(mathExpression)
            val resultPlus = resolveAddition(resultMultiplyDivide)
            setResultText(formatResult(resultPlus))
        }
    }

    fun resolveMultiplyDivide(expression: String) =
            evaluateWithPattern(expression, "-?(\\d+)(\\.?\\d*)[×÷]-?(\\d+)(\\.?\\d*)")

    fun resolveAddition(expression: String) =
            evaluateWithPattern(expression, "-?(\\d+)(\\.?\\d*)\\+-?(\\d+)(\\.?\\d*)")

    /**
     * Finds the leftmost match, splices in its result and searches again, so a new number can feed
     * the next match: "2×3÷4" becomes "6.0÷4" and then "1.5".
     */
    fun evaluateWithPattern(expression: String, pattern: String): String {
        var newExpression = expression
        var matcher = Regex(pattern).find(newExpression)
        while (matcher != null) {
            val singleExpression = matcher.value
            val singleResult = evaluateSingleExpression(singleExpression)
            // Only the match found is replaced, not other copies of its text inside longer numbers.
            newExpression = newExpression.replaceRange(matcher.range, singleResult)
            matcher = Regex(pattern).find(newExpression)
        }
        return newExpression
    }

    /**
     * Picks the operator by matching the whole text against each pattern, then splits on that
     * symbol; the leading "-?" keeps a negative operand's sign. Text matching no pattern gives
     * 0.0, and dividing by zero gives Infinity or NaN.
     */
    fun evaluateSingleExpression(singleExpression: String): String {
        val singleResult = when {
            "-?(\\d+)(\\.?\\d*)\\+-?(\\d+)(\\.?\\d*)".toRegex().matches(singleExpression) -> {
                val itemArray = singleExpression.split("+")
                itemArray[0].toDouble() + itemArray[1].toDouble()
            }
            "-?(\\d+)(\\.?\\d*)×-?(\\d+)(\\.?\\d*)".toRegex().matches(singleExpression) -> {
                val itemArray = singleExpression.split("×")
                itemArray[0].toDouble() * itemArray[1].toDouble()
            }
            "-?(\\d+)(\\.?\\d*)÷-?(\\d+)(\\.?\\d*)".toRegex().matches(singleExpression) -> {
                val itemArray = singleExpression.split("÷")
                itemArray[0].toDouble() / itemArray[1].toDouble()
            }
            else -> 0.0
        }
        // Plain digits such as "6.0" or "10000000" (never "1.0E7"), which both regexes still match
        // as an operand; Infinity and NaN stay as they are.
        return if (singleResult.isFinite()) singleResult.toBigDecimal().toPlainString() else singleResult.toString()
    }

    /**
     * Uses the default locale's grouping and decimal symbols, so under an English locale "-1.0"
     * shows as "-1" and "1234.5" as "1,234.5".
     */
    fun formatResult(resultString: String): String {
        val formatter = NumberFormat.getInstance(Locale.getDefault())
        formatter.maximumFractionDigits = 16
        return formatter.format(resultString.toDouble())
    }
}
