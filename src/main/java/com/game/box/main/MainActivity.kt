/*
 * Hosts the game home fragment for the type passed in the launching intent, and opens a details
 * activity that shows only the game id as its title.
 */
package com.game.box.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.game.base.BaseApplication
import com.game.box.main.home.HomeGameFragment

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, so the restored fragment is not replaced.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, HomeGameFragment.newInstance(intent.getIntExtra("type", 0))).commit()
    }
}

class GameDetailsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getIntExtra("id", 0).toString()
    }
}

/**
 * Starting from the application context requires FLAG_ACTIVITY_NEW_TASK.
 */
fun toGameDetailsActivity(id: Int) = BaseApplication.application.run {
    startActivity(Intent(this, GameDetailsActivity::class.java).putExtra("id", id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
