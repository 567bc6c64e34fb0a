package com.weldavik.games
