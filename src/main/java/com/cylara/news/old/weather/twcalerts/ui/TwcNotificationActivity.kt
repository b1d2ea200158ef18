/*
 * Shows an alert message, passed in the "args_alert_message" extra, on a titleless dialog-style
 * screen that does not close on outside touches. The go-to-weather button opens the home screen
 * with a weather-tab URI built from the market_scheme string, forwards all original extras and
 * then closes. The cancel button only closes.
 */
package com.cylara.news.old.weather.twcalerts.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView

import com.cylara.news.NbcActivity
import com.cylara.news.utils.IntentUtils
import com.nbcuni.telemundostation.tlmd48.R

class TwcNotificationActivity : NbcActivity(), View.OnClickListener {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Window features must be requested before setContentView, otherwise the request throws.
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
		setContentView(R.layout.activity_twc_notification)
		setFinishOnTouchOutside(false)

		val description: TextView = findViewById<TextView>(R.id.description)!!
		val goToWeatherButton: TextView = findViewById<TextView>(R.id.go_to_weather_button)!!
		val cancelButton: TextView = findViewById<TextView>(R.id.cancel_button)!!

		val extras: Bundle? = intent?.extras
		description.setText(extras?.getString("args_alert_message"))
		goToWeatherButton.setText(getString(R.string.go_to_weather))
		cancelButton.setText(getString(R.string.cancel))
		goToWeatherButton.setOnClickListener(this)
		cancelButton.setOnClickListener(this)
	}

	override fun onClick(view: View) {
		when (view.getId()) {
			R.id.go_to_weather_button -> {
				val extras: Bundle? = intent.extras
				// Without extras no home intent is started, but the screen still finishes.
				if (extras != null) {
					val intent = IntentUtils.createHomeIntent(this)
					intent.data = Uri.parse(getString(R.string.market_scheme) + "://tab/weather")
					intent.putExtras(extras)
					startActivity(intent)
				}

				this.finish()
			}
			R.id.cancel_button -> this.finish()
		}
	}

	companion object {
		val DEFAULT_VALUE = 0
	}
}
