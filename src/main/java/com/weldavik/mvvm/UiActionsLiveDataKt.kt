package com.weldavik.mvvm
