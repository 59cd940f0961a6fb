package com.pririvik.androidapp.activities.draws
